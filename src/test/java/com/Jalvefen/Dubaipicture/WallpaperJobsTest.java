/*
 * Covers the three jobs done on the selected gallery image in traces: setting it as wallpaper
 * (well), saving it to Downloads (raphael) and sharing it (hemachandra). launchAt selects a
 * position and idles so the selection takes effect before any click. resource maps a position to
 * its drawable through the dropping array, and that drawable's bytes or first pixel are the
 * expected result. After setting or saving, the screen writes merck and starts prithviraj.
 */
package com.Jalvefen.Dubaipicture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

public class WallpaperJobsTest extends Host {

    private traces launchAt(int position) {
        traces activity = launch();
        ((Gallery) activity.findViewById(R.id.taraprashad)).setSelection(position);
        // setSelection works through the main looper, so without idle() a click would still act on
        // position 0.
        idle();
        return activity;
    }

    private int resource(int position) {
        String name = app.getResources().getStringArray(R.array.dropping)[position];
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void setWallpaperSetsTheSelectedImageCountsItAndOpensTheResult() {
        traces activity = launchAt(1);

        activity.findViewById(R.id.well).performClick();

        // The shadow WallpaperManager keeps the system bitmap it was given, so its first pixel is
        // compared with that of the decoded drawable.
        int wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
        assertEquals(BitmapFactory.decodeResource(app.getResources(), resource(1)).getPixel(0, 0), wallpaper);
        // A single set counts 1 in electro and in ldap and leaves conf("garland") in merck for the
        // result screen.
        assertEquals(1, prefs().getLong("electro", 0));
        assertEquals(1, prefs().getLong("ldap", 0));
        assertEquals(conf("garland"), conf("merck"));
        assertEquals(prithviraj.class.getName(), started(activity));
    }

    @Test
    public void saveAsksForPermissionThenCopiesTheImageToDownloadsAndRegistersIt() throws IOException {
        traces activity = launchAt(2);

        activity.findViewById(R.id.raphael).performClick();
        // Without the permission, the first click only asks for it; nothing is saved and the
        // result screen does not open.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity(); // the permission request
        assertNull(started(activity));

        // The permission is granted and the answer is delivered with request code 0, which saves
        // the image.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The file name is built from config parts around the image's dropping name; the saved
        // file must match the raw drawable byte for byte.
        String name = conf("dakota") + conf("regain") + app.getResources().getStringArray(R.array.dropping)[2] + conf("parties") + conf("mont");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        byte[] image = read(app.getResources().openRawResource(resource(2)));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertNotNull(values.getAsLong(MediaStore.MediaColumns.DATE_ADDED));
        assertEquals(prithviraj.class.getName(), started(activity));
        // merck receives conf("deals") followed by the file name.
        assertEquals(conf("deals") + name, conf("merck"));

        // With the permission now held, the click saves at once and overwrites the existing file.
        activity.findViewById(R.id.raphael).performClick(); // saving again replaces the file
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void refusedPermissionSavesNothing() {
        traces activity = launchAt(0);

        activity.findViewById(R.id.raphael).performClick();
        shadowOf(activity).getNextStartedActivity(); // the permission request
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        // After a denial, no MediaStore insert happens, no file is written and no screen opens.
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), conf("dakota")).exists());
        assertNull(started(activity));
    }

    @Test
    public void shareWritesAPngAndSendsItThroughTheFileProvider() throws IOException {
        // The permission is granted first so that sharing goes ahead without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        traces activity = launchAt(3);

        activity.findViewById(R.id.hemachandra).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(conf("self"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the package's authority, so the PNG is read back
        // through the content resolver and its first pixel is checked against drawable 3.
        assertEquals("com.Jalvefen.Dubaipicture", shared.getAuthority());
        assertEquals("image/png", send.getType());
        byte[] png = read(app.getContentResolver().openInputStream(shared));
        int colour = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
        assertEquals(BitmapFactory.decodeResource(app.getResources(), resource(3)).getPixel(0, 0), colour);
    }
}
