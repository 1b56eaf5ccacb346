/*
 * Drives the screens that follow an action: the prithviraj result screen, the figure more-apps
 * screen and the ericsson exit screen. Each test clicks views, then reads the intents a screen
 * starts, the preferences it writes and whether it finishes. decodeConfig launches traces before
 * each test, so conf() returns the decoded strings. installStoreApp registers an app in
 * conf("vajresh")'s package as able to handle a view intent for one link, so the screen can target
 * that package.
 */
package com.Jalvefen.Dubaipicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends Host {

    @Before
    public void decodeConfig() {
        launch();
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void installStoreApp(String link) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        // The ResolveInfo matches only an intent equal to ACTION_VIEW with exactly this link.
        store.activityInfo.packageName = conf("vajresh");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = conf("vajresh");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }

    private int rateImage(prithviraj screen) {
        // getCreatedFromResId gives the drawable resource the rate image was built from, which
        // tells the unrated picture from the rated one.
        return shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resultScreenShowsTheMessageAndRatesTheAppOnceThenOpensMoreApps() {
        // merck holds the message that the result screen shows in lehigh.
        prefs().edit().putString("merck", conf("garland")).apply();
        prithviraj screen = open(prithviraj.class);
        assertEquals(conf("garland"), text(screen, R.id.lehigh));
        assertEquals(R.drawable.agharna, rateImage(screen));

        // The first click on jade opens the store page for this app and sets subscriber to 1,
        // marking the user as rated.
        screen.findViewById(R.id.jade).performClick();
        assertEquals(Uri.parse(conf("digits") + app.getPackageName()), next(screen).getData());
        assertEquals(1, prefs().getLong("subscriber", 0));

        // Once rated, jade opens figure instead, and a new result screen shows libtool in place of
        // agharna.
        screen.findViewById(R.id.jade).performClick();
        assertEquals(figure.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(R.drawable.libtool, rateImage(open(prithviraj.class)));
    }

    @Test
    public void ratedUsersMayBeSentToTheDeveloperPage() {
        // A rated user whose config sets todays to conf("directs") is sent to the developer page
        // with the swatantar flags, and sabal becomes afterwards.
        prefs().edit().putLong("subscriber", 1).apply();
        secrets config = stored();
        config.todays = conf("directs");
        store(config);
        prithviraj screen = open(prithviraj.class);

        screen.findViewById(R.id.jade).performClick();

        Intent page = next(screen);
        assertEquals(Uri.parse(conf("director") + conf("paragraph")), page.getData());
        assertEquals(Integer.parseInt(conf("swatantar")), page.getFlags());
        assertEquals(conf("afterwards"), conf("sabal"));
    }

    @Test
    public void afterSeveralActionsTheResultScreenOffersExitInsteadOfContinue() {
        // With electro 2 and exposed 1, converter is hidden, applets is shown, centered is set to
        // 1, and applets closes the screen.
        prefs().edit().putLong("electro", 2).putLong("exposed", 1).apply();
        prithviraj screen = open(prithviraj.class);

        assertEquals(View.GONE, screen.findViewById(R.id.converter).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.applets).getVisibility());
        assertEquals(1, prefs().getLong("centered", 0));
        screen.findViewById(R.id.applets).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resultScreenButtonsLeave() {
        // In the default state applets stays hidden, and both converter and born close the screen.
        prithviraj screen = open(prithviraj.class);
        assertEquals(View.GONE, screen.findViewById(R.id.applets).getVisibility());
        screen.findViewById(R.id.converter).performClick();
        assertTrue(screen.isFinishing());
        screen = open(prithviraj.class);
        screen.findViewById(R.id.born).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void continueShowsThePreloadedAdOnTheResultScreen() {
        secrets config = stored();
        // maritime32 is the line preloaded on the result screen; converter shows that ad under
        // audits and leaves the screen open until the user returns from it.
        config.maritime32 = adLine(0, "clin", "admob-unit");
        store(config);
        prithviraj screen = open(prithviraj.class);
        assertTrue(AdHelper.isAdReady(screen));

        screen.findViewById(R.id.converter).performClick();

        assertEquals(1, AdHelper.getNetworkedCount(screen, conf("audits")));
        assertEquals(conf("taraksh"), conf("sabal"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void returningToTheResultScreenStaysOrLeavesBySabal() {
        // A plain pause and resume keeps the screen open. It finishes on resume only when sabal is
        // taraksh and placementKey is audits; with equatorial it stays.
        ActivityController<prithviraj> controller = Robolectric.buildActivity(prithviraj.class).setup();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        prefs().edit().putString("sabal", conf("taraksh")).apply();
        AdHelper.placementKey = conf("equatorial");
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        prefs().edit().putString("sabal", conf("taraksh")).apply();
        AdHelper.placementKey = conf("audits");
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void moreAppsShowsItsEntriesAndOpensEachInTheStore() {
        figure screen = open(figure.class);
        assertEquals(conf("loser"), text(screen, R.id.acme));
        assertEquals(conf("quartz"), text(screen, R.id.fread));
        assertEquals(conf("vibhishan"), text(screen, R.id.landscape));
        assertEquals(conf("sniper"), text(screen, R.id.differ));

        // skiing opens the store page for conf("weave"); malware's link resolves to the app
        // registered at 673, so the intent goes to conf("vajresh").
        screen.findViewById(R.id.skiing).performClick();
        assertEquals(Uri.parse(conf("digits") + conf("weave")), next(screen).getData());

        installStoreApp(conf("sajal") + conf("brady"));
        screen.findViewById(R.id.malware).performClick();
        Intent store = next(screen);
        assertEquals(Uri.parse(conf("sajal") + conf("brady")), store.getData());
        assertEquals(conf("vajresh"), store.getComponent().getPackageName());

        // The share menu item sends conf("digits") plus the package name as plain text of type
        // conf("commercial").
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = next(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(conf("commercial"), share.getType());
        assertEquals(conf("digits") + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.rabbit).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitScreenClosesSharesAndRates() {
        // ericsson labels its three buttons from config strings; share and rate each start an
        // intent.
        ActivityController<ericsson> controller = Robolectric.buildActivity(ericsson.class).setup();
        ericsson screen = controller.get();
        assertEquals(conf("twink"), text(screen, R.id.manibhushan));
        assertEquals(conf("spacecraft"), text(screen, R.id.moderated));
        assertEquals(conf("proud"), text(screen, R.id.push));

        screen.findViewById(R.id.moderated).performClick();
        Intent share = next(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        screen.findViewById(R.id.push).performClick();
        assertEquals(Uri.parse(conf("digits") + app.getPackageName()), next(screen).getData());

        // Returning to the exit screen after a pause finishes it and sets sabal to christians;
        // manibhushan closes it directly.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
        assertEquals(conf("christians"), conf("sabal"));

        screen = open(ericsson.class);
        screen.findViewById(R.id.manibhushan).performClick();
        assertTrue(screen.isFinishing());
    }
}
