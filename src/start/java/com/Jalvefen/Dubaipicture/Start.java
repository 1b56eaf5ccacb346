/*
 * Launches whatever activity the manifest marks as the launcher, under Robolectric with native
 * graphics and no preferences set beforehand. It then drains the main looper so that queued
 * results reach the views. After that it prints the visible view tree and saves a PNG of the
 * window to target/start.png. The launch intent comes from the package manager, so the test needs
 * no activity class named in its code. print walks the decor view depth first and adds, on each
 * line, the view's id name, its text or its adapter's item count.
 */
package com.Jalvefen.Dubaipicture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under its host, Robolectric: launches the manifest's launcher activity with nothing
 * pre-set, prints what the screen shows and writes target/start.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible in that order; the bitmap at 49 uses the
        // decor view's laid-out size, and createBitmap rejects a width or height of zero.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets the background work (the preview task) finish and its results reach the screen.
        for (int i = 0; i < 50; i++) {
            // 50 rounds of idle plus a 20 ms sleep allow about one second for work on other
            // threads to post results, which idle then runs on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = indent + view.getClass().getSimpleName();
        // Only ids whose top byte is 0x7f, the app's own package, are named; for example
        // 0x7f0a0012 >>> 24 is 0x7f. Framework ids such as android.R.id.content and NO_ID (-1)
        // fail this test, so getResourceEntryName is not called for them.
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof AdapterView) {
            line += " (" + ((AdapterView<?>) view).getCount() + " items)";
        }
        System.out.println(line);
        // An AdapterView's children are not walked, because its item count is already printed on
        // its own line.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
