/*
 * Checks what a launch of traces does with its config. The launch decodes defaults into
 * preferences, stores the config under strapon with its version in norman, and applies it; with
 * dining 1, applying it makes the launch start ericsson. A server copy at serverPath() in the
 * Firebase Realtime Database is read or written only when Play services are installed and a
 * network is active. Without either, the tests show that the cached config is applied only when
 * its version is not older than antigen. A cache that is current also keeps a server version of
 * 999 from replacing it.
 */
package com.Jalvefen.Dubaipicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

public class LaunchTest extends Host {

    private int shownColour(traces activity) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.unveils)).getDrawable()).getBitmap();
        return shown.getPixel(0, 0);
    }

    private int imageColour(int index) {
        // dropping holds drawable names, which are looked up by name in the app's package.
        String name = app.getResources().getStringArray(R.array.dropping)[index];
        int id = app.getResources().getIdentifier(name, "drawable", app.getPackageName());
        return BitmapFactory.decodeResource(app.getResources(), id).getPixel(0, 0);
    }

    /** After a first launch, the server holds the default config at this version, with dining 1. */
    private void serveConfigThatOpensTheExitScreen(long version) {
        launch();
        // The server node wraps the stored config with version weighs; installPlayServices lets
        // the next launch reach the server.
        dialysis node = new dialysis();
        node.weighs = version;
        node.positives = stored();
        node.positives.dining = 1;
        FirebaseDatabase.getInstance().getReference(serverPath()).setValue(node);
        installPlayServices();
    }

    @Test
    public void launchDecodesConfigStoresDefaultAndPreviewsTheSelection() {
        traces activity = launch();

        // The first launch records the default version antigen in norman and marks searches.
        assertEquals(conf("antigen"), String.valueOf(prefs().getLong("norman", 0)));
        assertEquals(Long.parseLong(conf("samar")), stored().fountain);
        assertTrue(prefs().getBoolean("searches", false));
        Gallery gallery = activity.findViewById(R.id.taraprashad);
        assertEquals(app.getResources().getStringArray(R.array.believers).length, gallery.getCount());
        assertEquals(imageColour(0), shownColour(activity));

        // Selecting position 2 previews through background work whose result is posted to the main
        // looper, so idle() must run before the pixel is read.
        activity.onItemSelected(gallery, null, 2, 2);
        idle();
        assertEquals(imageColour(2), shownColour(activity));
        assertNotEquals(imageColour(0), imageColour(2));
    }

    @Test
    public void emptyServerGetsTheDefaultConfig() {
        // With Play services installed and nothing on the server, the launch uploads the default
        // config at version antigen.
        installPlayServices();
        launch();

        dialysis uploaded = serverValue(serverPath(), dialysis.class);
        assertEquals(Long.parseLong(conf("antigen")), uploaded.weighs);
        assertEquals(Long.parseLong(conf("truman")), uploaded.positives.doncaster);
    }

    @Test
    public void otherServerVersionIsFetchedCachedAndApplied() {
        serveConfigThatOpensTheExitScreen(7);

        // Server version 7 differs from the cached version, so it is fetched, cached with norman
        // set to 7, and applied, which opens ericsson.
        traces second = launch();

        assertEquals(7, prefs().getLong("norman", 0));
        assertEquals(1, stored().dining);
        assertEquals(ericsson.class.getName(), started(second));
    }

    @Test
    public void version999KeepsTheCacheUnlessItIsOlderThanTheDefault() {
        serveConfigThatOpensTheExitScreen(999);

        // While norman equals the default, version 999 is not applied; after norman is set to 5,
        // which is older, it is fetched and applied and norman becomes 999.
        assertNull(started(launch()));
        assertEquals(Long.parseLong(conf("antigen")), prefs().getLong("norman", 0));

        prefs().edit().putLong("norman", 5).apply();
        assertEquals(ericsson.class.getName(), started(launch()));
        assertEquals(999, prefs().getLong("norman", 0));
    }

    @Test
    public void withoutPlayServicesOrNetworkOnlyACurrentCacheIsApplied() {
        launch();
        secrets cached = stored();
        cached.dining = 1;
        store(cached);
        assertEquals(ericsson.class.getName(), started(launch()));

        // A cache one version older than antigen is not applied, so ericsson does not open.
        prefs().edit().putLong("norman", Long.parseLong(conf("antigen")) - 1).apply();
        assertNull(started(launch()));

        installPlayServices();
        // With no active network the launch behaves as it does without Play services: the version
        // one below the default is refused, while the default version is applied.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(started(launch()));
        prefs().edit().putLong("norman", Long.parseLong(conf("antigen"))).apply();
        assertEquals(ericsson.class.getName(), started(launch()));
    }

    @Test
    public void applyingTheConfigClearsSearchesAboveFountainAndSetsMurariForBlaster() {
        launch();
        assertFalse(prefs().getBoolean("murari", true));
        secrets config = stored();
        // fountain 0 makes the launch clear searches, and pagina set to blaster makes it set
        // murari.
        config.fountain = 0;
        config.pagina = conf("blaster");
        store(config);

        launch();

        assertFalse(prefs().getBoolean("searches", true));
        assertTrue(prefs().getBoolean("murari", false));
    }
}
