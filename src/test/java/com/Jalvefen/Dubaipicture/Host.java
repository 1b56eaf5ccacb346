package com.Jalvefen.Dubaipicture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** What the tests share: the app launched as its host starts it, its preferences, and clean static state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Host {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void cleanState() {
        // Background work runs at once; its results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The database stand-in, AdHelper and UnityAds keep static state between tests.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        ReflectionHelpers.setStaticField(AdHelper.class, "currentActivity", null);
        ReflectionHelpers.setStaticField(AdHelper.class, "placementKey", null);
        ReflectionHelpers.<List<?>>getStaticField(UnityAds.class, "listeners").clear();
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("thrust", 0);
    }

    String conf(String key) {
        return prefs().getString(key, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    traces launch() {
        traces activity = Robolectric.buildActivity(traces.class).setup().get();
        idle();
        return activity;
    }

    /** The default config that the first launch stored. */
    secrets stored() {
        return new Gson().fromJson(conf("strapon"), secrets.class);
    }

    void store(secrets config) {
        prefs().edit().putString("strapon", new Gson().toJson(config)).apply();
    }

    /** An ad line for cats: route, spotlight, flynn, neighbors, beau, mudita, network, adUnit. */
    String adLine(long spotlight, String networkKey, String adUnit) {
        return "5," + spotlight + ",5,0,1,1000," + conf(networkKey) + "," + adUnit;
    }

    void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    String serverPath() {
        return conf("jaldev") + conf("horsepower");
    }

    <T> T serverValue(String path, Class<T> type) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    /** The class name of the next screen the activity started, or null. */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
