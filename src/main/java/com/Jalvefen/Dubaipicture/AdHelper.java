/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, and keeps
 * per-day counters in the "thrust" SharedPreferences file. setNetwork picks the network, and init
 * reads, once per process, the strings each network name is matched against, so both must run
 * before any load call. loadAndShowAd fills a first ad slot and shows it as soon as it loads,
 * while loadAd fills a second slot that isAdReady polls and startAd later shows. startAd and
 * showAfterLoad either show at once through showAd or first start the elgin activity, whose OK
 * result reaches showAd through onAdResult. All state is static and shared, so the latest call
 * overwrites the activity, placement key and prefs reference that pending listeners read when they
 * fire.
 */
package com.Jalvefen.Dubaipicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdHelper {

    /**
     * Lowercased network name, compared with admobKey, facebookKey and unityKey in every branch;
     * those keys are stored as read, so they match only if they were saved in lowercase.
     */
    private static String network;
    /**
     * Set only by startAd, which uses it to launch elgin for the preloaded ad.
     */
    private static Activity resultActivity;
    /**
     * Application context taken in startAd; showAd, isAdReady and startAd toast on it, so it stays
     * null until startAd has run once.
     */
    private static Context appContext;

    /**
     * First slot, created by loadAndShowAd and shown by showAd when fromAdLoaded is true.
     */
    private static InterstitialAd adMobAd;
    private static com.facebook.ads.InterstitialAd facebookAd;

    /**
     * Second slot, preloaded by loadAd, polled by isAdReady and shown by showAd when fromAdLoaded
     * is false.
     */
    public static InterstitialAd adMobAdSecond;
    private static com.facebook.ads.InterstitialAd facebookAdSecond;

    private static String facebookKey;
    private static String admobKey;
    private static String unityKey;

    /**
     * Activity of the latest load call; both loaders overwrite it, and listeners, showAfterLoad
     * and showAd use whichever value is current when they run.
     */
    private static Activity currentActivity;
    private static Context toastContext;

    /**
     * Fallback string parsed into requestCode when "vaughn" is absent.
     */
    private static String defaultRequestCode;
    /**
     * Request code passed to startActivityForResult; onAdResult shows the ad only when the result
     * comes back with this same code.
     */
    private static int requestCode;
    private static String errorSuffix;

    private static SharedPreferences prefs;
    /**
     * Chooses the slot showAd displays: true after showAfterLoad (first slot), false after startAd
     * (second slot).
     */
    private static boolean fromAdLoaded;

    /**
     * Raised by each load call and reset only on init's first run; isAdReady reports false while
     * it is zero.
     */
    private static int loadAttempts;

    private static AdRequest adRequest;

    private static String emptyString;

    /**
     * Placement key of the latest startAd or showAfterLoad call.
     */
    public static String placementKey;
    private static String dash;

    /**
     * Placement key of the latest loadAndShowAd call, read by the first slot's listeners when they
     * count an interaction.
     */
    public static String loadAndShowPlacementKey;
    /**
     * Set by both load methods to the key of whichever ran last.
     */
    public static String lastLoadPlacementKey;

    /**
     * Placement key of the latest loadAd call, read by the second slot's listeners when they count
     * an interaction.
     */
    public static String marker;

    /**
     * Unity game and placement ids of the first slot, split from the adUnit string in
     * loadAndShowAd.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    /**
     * Unity ids of the second slot, split in loadAd; isAdReady and showAd read the placement id.
     */
    public static String unityGameIdSecond = "";
    public static String unityPlacementIdSecond = "";


    public static void setNetwork(String _network) {
        // Throws NullPointerException on a null name; every later branch test depends on this
        // lowercased value.
        network = _network.toLowerCase();
    }

    public static void init(Activity activity) {
        // facebookKey is null only before the first run, since getString with a non-null default
        // never returns null, so later calls keep the first values even if the stored strings
        // change.
        if (facebookKey == null) {
            prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
            loadAttempts = 0;
            emptyString = "";
            errorSuffix = prefs.getString("crazy", emptyString);
            defaultRequestCode = prefs.getString("educate", emptyString);
            facebookKey = prefs.getString("fist", emptyString);
            admobKey = prefs.getString("clin", emptyString);
            unityKey = prefs.getString("pinball", emptyString);
            // Throws NumberFormatException when neither "vaughn" nor the "educate" fallback holds
            // an integer; this is outside any try, so the caller receives it.
            requestCode = Integer.parseInt(prefs.getString("vaughn", defaultRequestCode));
            // dash and emptyString are set only here, so the date-keyed getters below need init to
            // have run before they are called.
            dash = "-";
        }
    }

    /**
     * Reads today's "networked" count for a placement, which startAd and showAfterLoad raise by
     * one on each show attempt; 0 when nothing is stored.
     */
    public static long getNetworkedCount(Activity activity, String _placementKey) {
        long networkedCount;
        // java.sql.Date.toString gives year-month-day joined by dashes, so dropping the dashes
        // yields an eight-digit day stamp and each placement gets a fresh counter every day.
        String key = "networked" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + _placementKey;
        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
        networkedCount = prefs.getLong(key, 0);
        return networkedCount;
    }

    /**
     * Reads today's "debt" count for a placement, which the ad listeners raise on clicks, on
     * leaving the app, and on Unity finishes; 0 when nothing is stored.
     */
    public static long getDebtCount(Activity activity, String placementKey) {
        long debtCount;
        final String key = "debt" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + placementKey;
        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
        debtCount = prefs.getLong(key, 0);

        return debtCount;
    }

    // Counts the call and allows an ad after startIndex calls, every interval calls, while below maxFrequency
    public static Boolean checkFrequency(Activity activity, String placementKey, Long startIndex, Long interval, Long maxFrequency) {
        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        final String Key = "blackburn" + placementKey;
        // The call counter is stored under "blackburn" plus the placement and is raised before the
        // test below, so a call that returns false still counts.
        Long iterationCount = prefs.getLong(Key, 0); iterationCount ++;
        editor.putLong(Key, iterationCount);
        editor.apply();

        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
        Long displayCount = prefs.getLong("approving" + placementKey, 0);

        // Example with startIndex 2 and interval 3: calls 1 and 2 fail, call 3 gives offset 0 and
        // passes, calls 4 and 5 fail, call 6 passes, each only while the "approving" count is
        // below maxFrequency. An interval of zero makes the modulo throw ArithmeticException.
        Long offset = iterationCount - startIndex - 1;
        return iterationCount > startIndex && (offset % interval == 0) && displayCount < maxFrequency;
    }

    /**
     * Creates the first slot for the chosen network and shows it once loaded; for AdMob that goes
     * through showAfterLoad with the given frequency, while Facebook and Unity show straight from
     * their listeners, skipping the "networked" count and the elgin step.
     */
    public static void loadAndShowAd(String adUnit, Activity fromActivity, Long _setFrequency, String placementKey) {
        prefs = fromActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);


        try {
            currentActivity = fromActivity;
            toastContext = fromActivity;

            loadAndShowPlacementKey = placementKey;
            lastLoadPlacementKey = placementKey;

            // Counted before the network test, so a call that matches no network still makes
            // loadAttempts non-zero.
            loadAttempts ++;

            if (network.equals(admobKey)) {
                // A new ad object replaces the previous first-slot ad on every call, so only the
                // latest one can be shown by showAd.
                adMobAd = new InterstitialAd(fromActivity);
                adMobAd.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adMobAd != null) {
                            // Passes currentActivity as it is when loading completes, which may
                            // belong to a later load call.
                            showAfterLoad(currentActivity, _setFrequency, placementKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        final String toast = errorCode + errorSuffix;
                        System.out.println(toast);

                        // Toasts for errors appear only when the stored "murari" flag is true; the
                        // listeners and catch blocks below use the same gate.
                        if (prefs.getBoolean("murari", false))
                            Toast.makeText(toastContext, toast, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String dateString = new Date(System.currentTimeMillis()).toString();
                        // loadAndShowPlacementKey is read when the callback fires, not when the ad
                        // was loaded. A later loadAndShowAd call therefore moves this ad's count to
                        // the newer placement.
                        String Key = "debt" + dateString.replace(dash, emptyString) + loadAndShowPlacementKey;
                        // Each interaction raises two day-stamped "debt" counters: one for the
                        // placement and one whose suffix is the string stored under "prashanta".
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        editor.apply();
                        // getSharedPreferences with the same name and mode returns the same file,
                        // so this swaps the shared reference to currentActivity's context without
                        // changing the data.
                        prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }
                });
                adMobAd.loadAd(adRequest);
            }
            else if (network.equals(facebookKey)) {
                facebookAd = new com.facebook.ads.InterstitialAd(fromActivity, adUnit);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}
                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            // Shows as soon as the ad loads; the frequency and the elgin step
                            // apply to the AdMob branch only.
                            facebookAd.show();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String dateString = new Date(System.currentTimeMillis()).toString();
                        // Same two-counter update as the AdMob listener, keyed by
                        // loadAndShowPlacementKey as it is at click time.
                        String Key = "debt" + dateString.replace(dash, emptyString) + loadAndShowPlacementKey;
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                    @Override

                    public void onError(Ad ad, AdError error) {
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("murari", false))
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });

                facebookAd.loadAd();
            }
            else if (network.equals(unityKey)) {
                // adUnit must be "gameId#placementId"; for example "123#video" gives game "123"
                // and placement "video", and any other number of "#"-separated parts ends in the
                // "mixing" toast.
                final String[] parts = adUnit.split("#");
                unityGameId = "";
                unityPlacementId = "";

                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];
                    // The fourth argument passes the "murari" flag to Unity as its test-mode
                    // switch.
                    UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {
                            // Shows only when the ready placement matches the latest first-slot
                            // id, which a later loadAndShowAd call may already have replaced.
                            if (placementId.equals(unityPlacementId))
                                UnityAds.show(currentActivity, unityPlacementId);
                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                            // COMPLETED and ERROR both raise the same two "debt" counters; other
                            // finish states change nothing.
                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                final SharedPreferences.Editor editor = prefs.edit();
                                final String dateString = new Date(System.currentTimeMillis()).toString();
                                String Key = "debt" + dateString.replace(dash, emptyString) + loadAndShowPlacementKey;
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                editor.apply();

                                prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                final SharedPreferences.Editor editor = prefs.edit();
                                final String dateString = new Date(System.currentTimeMillis()).toString();
                                String Key = "debt" + dateString.replace(dash, emptyString) + loadAndShowPlacementKey;
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                editor.apply();

                                prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                            System.out.println(message);
                            if (prefs.getBoolean("murari", false))
                                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                        }
                    }, prefs.getBoolean("murari", false));

                    // The ad is shown from onUnityAdsReady, not right after this load call.
                    UnityAds.load(unityPlacementId);
                } else {
                    if (prefs.getBoolean("murari", false))
                        Toast.makeText(toastContext, prefs.getString("mixing", emptyString), Toast.LENGTH_LONG).show();
                }
            }


        } catch (Exception e) {
            // Any exception in the branches above, including a null network before setNetwork,
            // ends here and is printed, and toasted when "murari" is set.
            System.out.println(e.getMessage());
            final String toast = e.getMessage();
            if (prefs.getBoolean("murari", false))
                Toast.makeText(toastContext, toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preloads the second slot without showing it; isAdReady reports when it is loaded and startAd
     * shows it later.
     */
    public static void loadAd(String adUnit, Activity activity, String _marker) {
        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;


            // Stored in static marker, which the listeners below read at callback time, so a later
            // loadAd call moves their counts to the newer key.
            marker = _marker;
            lastLoadPlacementKey = _marker;

            loadAttempts ++;

            if (network.equals(admobKey)) {
                adMobAdSecond = new InterstitialAd(currentActivity);
                adMobAdSecond.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                adMobAdSecond.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        final String toast = errorCode + errorSuffix;
                        // Unlike the first slot, failures here go to the "samson" log tag with
                        // errorSuffix attached.
                        Log.e("samson", toast);

                        if (prefs.getBoolean("murari", false))
                            Toast.makeText(toastContext, toast, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String dateString = new Date(System.currentTimeMillis()).toString();
                        // Same two-counter "debt" update as the first slot, keyed by marker.
                        String Key = "debt" + dateString.replace(dash, emptyString) + marker;
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }
                });
                adMobAdSecond.loadAd(adRequest);
            }

            else if (network.equals(facebookKey)) {
                facebookAdSecond = new com.facebook.ads.InterstitialAd(currentActivity, adUnit);
                facebookAdSecond.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial available to show
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String dateString = new Date(System.currentTimeMillis()).toString();
                        String Key = "debt" + dateString.replace(dash, emptyString) + marker;
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                        editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        final String toast = error.getErrorMessage() + errorSuffix;
                        Log.e("samson", toast);
                        if (prefs.getBoolean("murari", false))
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAdSecond.loadAd();
            }

            else if (network.equals(unityKey)) {
                // Same "gameId#placementId" format as loadAndShowAd; a malformed string leaves
                // both second-slot ids empty without a toast.
                final String[] parts = adUnit.split("#");
                unityGameIdSecond = "";
                unityPlacementIdSecond = "";

                if (parts.length == 2) {
                    unityGameIdSecond = parts[0];
                    unityPlacementIdSecond = parts[1];
                    UnityAds.initialize(currentActivity, unityGameIdSecond, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                final SharedPreferences.Editor editor = prefs.edit();
                                final String dateString = new Date(System.currentTimeMillis()).toString();
                                String Key = "debt" + dateString.replace(dash, emptyString) + marker;
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                editor.apply();

                                prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                final SharedPreferences.Editor editor = prefs.edit();
                                final String dateString = new Date(System.currentTimeMillis()).toString();
                                String Key = "debt" + dateString.replace(dash, emptyString) + marker;
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                Key = "debt" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
                                editor.putLong(Key, prefs.getLong(Key, 0) + 1);
                                editor.apply();

                                prefs = currentActivity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                            System.out.println(message);
                            if (prefs.getBoolean("murari", false))
                                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                        }
                    }, prefs.getBoolean("murari", false));

                    // Readiness is checked later by isAdReady through UnityAds.isReady on this
                    // placement.
                    UnityAds.load(unityPlacementIdSecond);
                }

            }

            else if (prefs.getBoolean("murari", false)) {
                Toast.makeText(toastContext, prefs.getString("mixing", emptyString), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());

            final String toast = e.getMessage();
            Log.e("samson", toast + errorSuffix);
            if (prefs.getBoolean("murari", false))
                Toast.makeText(toastContext, toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when a second-slot ad is loaded and the caller has the same class as the
     * activity of the latest load call.
     */
    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null)
            return false;
        if (activity == null)
            return false;

        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);

        // Compares class names rather than instances, so a recreated copy of the same activity
        // still passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;


        try {
            // Zero means no load call has run since init, so a stale slot is not reported ready.
            if (loadAttempts == 0) {
                return false;
            }

            if (network.equals(admobKey)) {
                if (adMobAdSecond == null) {
                    return false;
                } else {
                    return adMobAdSecond.isLoaded();
                }
            }

            else if (network.equals(facebookKey)) {
                if (facebookAdSecond == null) {
                    return false;
                } else {
                    return facebookAdSecond.isAdLoaded();
                }
            }

            else if (network.equals(unityKey)) {
                // Only the second-slot placement is checked; the first slot is shown by its own
                // listener and is never polled.
                return UnityAds.isReady(unityPlacementIdSecond);
            }

            // Reached only when network matches none of the three keys, after which false is
            // returned.
            if (prefs.getBoolean("murari", false))
                Toast.makeText(appContext, prefs.getString("mixing", emptyString), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            final String toast = e.getMessage();
            Log.e("samson", toast + errorSuffix);
            if (prefs.getBoolean("murari", false))
                Toast.makeText(appContext, toast, Toast.LENGTH_LONG).show();
        }
        return false;

    }

    /**
     * Shows the preloaded second slot, either at once when frequency is 0 or after elgin returns
     * OK; this path always clears fromAdLoaded so showAd picks the second slot.
     */
    public static void startAd(Activity activity, long frequency, String _placementKey) {
        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
        fromAdLoaded = false;

        try {
            resultActivity = activity;
            appContext = activity.getApplicationContext();
            // currentActivity is set by the load methods, so calling this before any load throws
            // here and the catch block logs it; a different activity class gets the "holden" toast
            // and no ad.
            if (!currentActivity.getLocalClassName().equals(resultActivity.getLocalClassName())) {
                if (prefs.getBoolean("murari", false))
                    Toast.makeText(appContext, prefs.getString("holden", emptyString), Toast.LENGTH_LONG).show();
                return;
            }

            placementKey = _placementKey;
            final SharedPreferences.Editor editor = prefs.edit();
            final String dateString = new Date(System.currentTimeMillis()).toString();
            // Counts the show attempt in two day-stamped "networked" counters: one for the
            // placement and one suffixed with the "prashanta" string.
            String Key = "networked" + dateString.replace(dash, emptyString) + _placementKey;
            editor.putLong(Key, prefs.getLong(Key, 0) + 1);
            Key = "networked" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
            editor.putLong(Key, prefs.getLong(Key, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);


            if (frequency != 0l) {
                // elgin receives the frequency as "occasion" and the stored "drift" string; the ad
                // appears only when onAdResult later gets requestCode with RESULT_OK.
                final Intent intent = new Intent(appContext, elgin.class);
                intent.putExtra("occasion", frequency);
                intent.putExtra("drift", prefs.getString("drift", emptyString));
                resultActivity.startActivityForResult(intent, requestCode);
            }
            else
                showAd();


        } catch (Exception e) {
            final String toast = e.getMessage();
            Log.e("samson", toast + errorSuffix);
            if (prefs.getBoolean("murari", false))
                Toast.makeText(appContext, toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called by the first AdMob slot once it loads; it counts the attempt like startAd and then
     * either shows at once or goes through elgin, with fromAdLoaded set so showAd picks the first
     * slot.
     */
    public static void showAfterLoad(Activity activity, long frequency, String _placementKey) {
        prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);
        fromAdLoaded = true;

        try {
            placementKey = _placementKey;
            final SharedPreferences.Editor editor = prefs.edit();
            final String dateString = new Date(System.currentTimeMillis()).toString();
            String Key = "networked" + dateString.replace(dash, emptyString) + _placementKey;
            editor.putLong(Key, prefs.getLong(Key, 0) + 1);
            Key = "networked" + dateString.replace(dash, emptyString) + prefs.getString("prashanta", emptyString);
            editor.putLong(Key, prefs.getLong(Key, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("thrust", Context.MODE_PRIVATE);

            if (frequency != 0l) {
                // Before launching elgin, the string stored under "photosmart" is copied to
                // "sabal"; showAd later overwrites "sabal" with "taraksh" just before the ad
                // appears.
                String temp = prefs.getString("photosmart", emptyString);
                prefs.edit().putString("sabal", temp).apply();
                Intent intent = new Intent(toastContext, elgin.class);
                intent.putExtra("occasion", frequency);
                intent.putExtra("drift", prefs.getString("drift", emptyString));
                // Launches from currentActivity rather than the activity passed in, so the result
                // returns to the activity of the latest load call.
                currentActivity.startActivityForResult(intent, requestCode);
            }
            else
                showAd();

        } catch (Exception e) {
            if (prefs.getBoolean("murari", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases both slots of the current network: AdMob ads are only dropped by nulling their
     * references, Facebook ads are destroyed but their references are kept, and Unity needs
     * nothing.
     */
    public static void destroyAd(Activity activity) {
        try {
            if (network != null) {
                if (network.equals(admobKey)) {
                    if (adMobAdSecond != null) {
                        adMobAdSecond = null;
                    }
                    if (adMobAd != null) {
                        adMobAd = null;
                    }
                }

                else if (network.equals(facebookKey)) {
                    if (facebookAdSecond != null)
                        facebookAdSecond.destroy();
                    if (facebookAd != null)
                        facebookAd.destroy();
                }

                else if (!network.equals(unityKey) && prefs.getBoolean("murari", false)) {
                    Toast.makeText(activity, prefs.getString("mixing", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            final String toast = e.getMessage();
            Log.e("samson", toast);
            if (prefs.getBoolean("murari", false))
                Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
        }
    }

    // Shows the ad once the countdown activity started for requestCode returns OK
    static void onAdResult(int requestCodeFromResult, int resultCode, Intent data) {
        // Results carrying other request codes, or a cancelled result, are ignored and no ad is
        // shown.
        if (requestCodeFromResult == requestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Depends on the state left by startAd or showAfterLoad: the prefs reference, fromAdLoaded to
     * pick the slot, and currentActivity for Unity.
     */
    static void showAd() {
        try {
            // "taraksh" is copied into "sabal" just before each show; for AdMob and Facebook the
            // copy is skipped when the chosen slot is null.
            String temp = prefs.getString("taraksh", emptyString);
            if (network.equals(admobKey)) {
                if (fromAdLoaded) {
                    if (adMobAd != null) {
                        prefs.edit().putString("sabal", temp).apply();
                        adMobAd.show();
                    }
                }
                else {
                    if (adMobAdSecond != null) {
                        prefs.edit().putString("sabal", temp).apply();
                        adMobAdSecond.show();
                    }
                }
            }

            else if (network.equals(facebookKey)) {
                if (fromAdLoaded) {
                    if (facebookAd != null) {
                        prefs.edit().putString("sabal", temp).apply();
                        facebookAd.show();
                    }
                }
                else {
                    if (facebookAdSecond != null) {
                        prefs.edit().putString("sabal", temp).apply();
                        facebookAdSecond.show();
                    }
                }
            }

            else if (network.equals(unityKey)) {
                // Unity shows by placement id with no null check, so an empty id from a malformed
                // adUnit is still passed to UnityAds.show.
                if (fromAdLoaded)
                {
                    prefs.edit().putString("sabal", temp).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else
                {
                    prefs.edit().putString("sabal", temp).apply();
                    UnityAds.show(currentActivity, unityPlacementIdSecond);
                }
            }

            else if (prefs.getBoolean("murari", false)) {
                Toast.makeText(appContext, prefs.getString("mixing", emptyString), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            final String toast = e.getMessage();
            Log.e("samson", toast);
            if (prefs.getBoolean("murari", false))
                Toast.makeText(appContext, toast, Toast.LENGTH_LONG).show();
        }
    }
}
