/*
 * Tests AdHelper's ad flow by rewriting the ad lines in the stored config and launching traces
 * again. The cases are load-and-show for each network, a preloaded ad shown from gallery draws,
 * the elgin countdown that comes before an ad, frequency and daily caps, parsing of ad lines by
 * cats, and a warning that appears only in debug. decodeConfig launches once before each test, so
 * the preferences that conf() reads and the default config that stored() parses already exist.
 * Results are read from AdHelper's counters, the sabal preference and the latest toast.
 */
package com.Jalvefen.Dubaipicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class AdsTest extends Host {

    @Before
    public void decodeConfig() {
        launch();
    }

    /** Launches again with the given ad lines applied by applyConfig(). */
    private traces launchWith(String maritime21, String maritime22) {
        // The ad lines take effect only at launch, so the stored config is changed first and
        // traces is launched again; in these tests the first argument is the line shown at launch
        // and the second is the line preloaded for later.
        secrets config = stored();
        config.maritime21 = maritime21;
        config.maritime22 = maritime22;
        config.pagina = conf("blaster"); // errors show as toasts
        store(config);
        return launch();
    }

    private long shown(Activity activity, String placement) {
        return AdHelper.getNetworkedCount(activity, conf(placement));
    }

    @Test
    public void loadAndShowShowsOnLoadForEachNetwork() {
        // A spotlight of 0 means no countdown screen is started (compare 3000 at 169), so the ad
        // is shown as soon as it loads and the oils and prashanta counters each reach 1.
        traces activity = launchWith(adLine(0, "clin", "admob-unit"), "");
        assertEquals(1, shown(activity, "oils"));
        assertEquals(1, shown(activity, "prashanta"));
        assertEquals(conf("taraksh"), conf("sabal"));

        launchWith(adLine(0, "fist", "facebook-unit"), "");
        // facebookAd is a private static field of AdHelper, so it is read by reflection.
        com.facebook.ads.InterstitialAd facebook = ReflectionHelpers.getStaticField(AdHelper.class, "facebookAd");
        assertFalse(facebook.isAdLoaded()); // loaded, then shown
        assertNull(ShadowToast.getTextOfLatestToast());

        // Unity: the parsed placement is loaded and shown; its finish counts as debt, and so does
        // the error finish of a show with nothing ready.
        activity = launchWith(adLine(0, "pinball", "game#placement"), "");
        // Loading and showing the ad once gives a debt of 1; showAd at 149 has nothing ready, and
        // its error finish adds 1 more, giving 2 under both placements.
        assertEquals(1, AdHelper.getDebtCount(activity, conf("oils")));
        AdHelper.showAd();
        assertEquals(2, AdHelper.getDebtCount(activity, conf("oils")));
        assertEquals(2, AdHelper.getDebtCount(activity, conf("prashanta")));
    }

    @Test
    public void aPreloadedUnityAdCountsUnderThePlacementOfItsLoad() {
        traces activity = launchWith(adLine(0, "pinball", "game#shown"), adLine(0, "pinball", "game#preloaded"));
        // The debt is read under the same placement key that was passed to startAd, so a count of
        // 1 shows that the preloaded ad was charged there.
        AdHelper.startAd(activity, 0, conf("timeout"));
        assertEquals(1, AdHelper.getDebtCount(activity, conf("timeout")));
    }

    @Test
    public void aLoadWithoutAdUnitReportsTheError() {
        launchWith(adLine(0, "fist", " "), "");
        assertEquals("No placement id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownRunsFirstAndItsResultShowsTheAd() {
        // A spotlight of 3000 means the ad is not shown at launch; traces first starts elgin for a
        // result.
        traces activity = launchWith(adLine(3000, "clin", "admob-unit"), "");
        assertEquals(conf("photosmart"), conf("sabal"));
        Intent countdown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(elgin.class.getName(), countdown.getComponent().getClassName());

        ActivityController<elgin> screen = Robolectric.buildActivity(elgin.class, countdown).setup();
        // The first child of android.R.id.content is the inflated layout, and the first child of
        // that layout is the text showing conf("allegro").
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(conf("allegro"), ((TextView) layout.getChildAt(0)).getText().toString());
        // The countdown lasts 3000 ms: after 1500 ms it is still running, and after another 1500
        // ms it finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(screen.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());

        // The ad is shown only once that result is delivered back to traces, which then sets sabal
        // to taraksh.
        shadowOf(activity).receiveResult(countdown, Activity.RESULT_OK, shadowOf(screen.get()).getResultIntent());
        assertEquals(conf("taraksh"), conf("sabal"));
    }

    @Test
    public void countdownWithoutExtrasStays() {
        // Built without the intent that traces sends, elgin has nothing to count down, so it is
        // still open after 60 seconds.
        elgin screen = Robolectric.buildActivity(elgin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void preloadedAdShowsOnGalleryDrawsOnlyOnItsScreenAndIsLoadedAgainOnReturn() {
        // An empty first line means nothing is shown at launch; only the second line is loaded,
        // ready for later.
        launchWith("", adLine(0, "clin", "admob-unit"));
        ActivityController<traces> controller = Robolectric.buildActivity(traces.class).setup();
        traces activity = controller.get();
        assertTrue(AdHelper.isAdReady(activity));

        // The ready ad belongs to the activity that loaded it: startAd from ericsson shows only
        // the conf("holden") toast, and the counter for traces stays 0.
        Activity other = Robolectric.buildActivity(ericsson.class).setup().get();
        assertFalse(AdHelper.isAdReady(other));
        AdHelper.startAd(other, 0, conf("timeout"));
        assertEquals(conf("holden"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown(activity, "timeout"));

        Gallery gallery = activity.findViewById(R.id.taraprashad);
        // Twenty getView calls on position 0 lead to exactly one show; after that the ad is used
        // up and isAdReady is false.
        for (int i = 0; i < 20; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(1, shown(activity, "timeout"));
        assertEquals(conf("taraksh"), conf("sabal"));
        assertFalse(AdHelper.isAdReady(activity));

        // Resuming loads the ad again and records the timeout placement in marker; destroying the
        // activity at 219 releases it.
        controller.pause().resume();
        assertTrue(AdHelper.isAdReady(activity));
        assertEquals(conf("timeout"), AdHelper.marker);

        controller.pause().stop().destroy();
        assertFalse(AdHelper.isAdReady(activity));
    }

    @Test
    public void frequencyStartsAfterTheStartIndexEveryIntervalBelowTheMaximum() {
        traces activity = Robolectric.buildActivity(traces.class).get();
        StringBuilder allowed = new StringBuilder();
        for (int call = 1; call <= 7; call++) {
            // With arguments 2, 3 and 1000, calls 1 and 2 are refused, call 3 is allowed, and
            // after that every third call is allowed: calls 3 and 6 give "nnYnnYn".
            allowed.append(AdHelper.checkFrequency(activity, "test", 2L, 3L, 1000L) ? 'Y' : 'n');
        }
        assertEquals("nnYnnYn", allowed.toString());

        // The count is stored under "approving" plus the key; a stored count of 5 against a
        // maximum of 5 is refused, while a maximum of 6 leaves room.
        prefs().edit().putLong("approvingcap", 5).apply();
        assertFalse(AdHelper.checkFrequency(activity, "cap", 0L, 1L, 5L));
        assertTrue(AdHelper.checkFrequency(activity, "cap", 0L, 1L, 6L));
    }

    @Test
    public void dailyCapAndRatedUsersStopTheAd() {
        // This line differs from adLine only in its first field, 1 instead of 5; a second launch
        // with it leaves the count at 1.
        String once = "1,0,5,0,1,1000," + "%s,admob-unit";
        traces activity = launchWith(String.format(once, conf("clin")), "");
        assertEquals(1, shown(activity, "oils"));
        launchWith(String.format(once, conf("clin")), "");
        assertEquals(1, shown(activity, "oils"));

        // subscriber 1 stops the ad even with the normal line, so the count stays at 1.
        prefs().edit().putLong("subscriber", 1).apply();
        launchWith(adLine(0, "clin", "admob-unit"), "");
        assertEquals(1, shown(activity, "oils"));
    }

    @Test
    public void configLineParsing() {
        // Fields are trimmed, the network is lowercased and spaces inside the unit are removed.
        cats parsed = new cats(" 3, 0 ,4,1,0,9, AdMob ,unit 1");
        assertEquals(3, parsed.route);
        assertEquals(4, parsed.flynn);
        assertEquals(1, parsed.beau);
        assertEquals("admob", parsed.tate);
        assertEquals("unit1", parsed.viewpoints);

        // Each malformed case makes every numeric field 0 and the network empty: a missing unit, a
        // non-numeric field, a blank field, an empty field, or an empty line.
        for (String bad : new String[]{"1,2,3,4,5,6,a,", "x,2,3,4,5,6,a,b", "1,2,3, ,5,6,a,b", "1,2,3,x,5,6,a,b",
                "1,2,3,4,y,6,a,b", "1,2,3,4,5,,a,b", ""}) {
            cats zero = new cats(bad);
            assertEquals(0, zero.route + zero.flynn + zero.beau);
            assertEquals("", zero.tate);
        }
    }

    @Test
    public void unknownNetworkWarnsOnlyInDebug() {
        traces activity = Robolectric.buildActivity(traces.class).get();
        // With network "none", destroyAd makes no toast until murari is true; then it shows
        // conf("mixing").
        AdHelper.setNetwork("none");
        AdHelper.destroyAd(activity);
        assertNull(ShadowToast.getTextOfLatestToast());

        prefs().edit().putBoolean("murari", true).apply();
        AdHelper.destroyAd(activity);
        assertEquals(conf("mixing"), ShadowToast.getTextOfLatestToast());
    }
}
