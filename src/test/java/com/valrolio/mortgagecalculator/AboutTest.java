/*
 * Robolectric tests of the Abb screen. Each builds a fresh Abb, drives it with synthetic touches
 * from Screens, and reads whatever it started from the shadow activity. tap checks the pressed and
 * the normal background on each touch phase and returns the next started intent, so every button
 * test also covers the button's pressed look. Link tests compare the VIEW intent's URL; the share
 * and pro tests look inside the chooser or change what the package manager can resolve.
 */
package com.valrolio.mortgagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private Abb abb;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so views exist and their listeners are attached
        // before each test touches them.
        abb = Robolectric.buildActivity(Abb.class).setup().get();
    }

    /**
     * The first drawable is the one expected while the finger is down, the second after release.
     * The intent started by the release is returned, or null if none was started.
     */
    private Intent tap(View button, int pressed, int normal) {
        Screens.press(button, MotionEvent.ACTION_DOWN);
        Screens.assertBackground(pressed, button);
        Screens.press(button, MotionEvent.ACTION_UP);
        Screens.assertBackground(normal, button);
        return shadowOf(abb).getNextStartedActivity();
    }

    @Test
    public void versionShowsAndItsTapToasts() {
        // The label holds only "V " and the version; the toast after the click puts the app name
        // in front.
        assertEquals("V 1.0", abb.versionText.getText().toString());
        abb.versionText.performClick();
        assertEquals("Mortgage Calculator V 1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirPages() {
        // Each row holds the button, its pressed and its normal drawable ids, and the URL its VIEW
        // intent must carry, e.g. tubek while down, tube after release, then the YouTube page.
        Object[][] links = {
            {abb.youtubeLayout, R.drawable.tubek, R.drawable.tube, "https://www.youtube.com/"},
            {abb.facebookLayout, R.drawable.facek, R.drawable.face, "https://www.facebook.com/"},
            {abb.instagramLayout, R.drawable.instak, R.drawable.insta, "https://www.instagram.com/"},
            {abb.twitterLayout, R.drawable.twitk, R.drawable.twit, "https://twitter.com/"},
            {abb.paintLayout, R.drawable.laypaintk, R.drawable.laypaint, "https://play.google.com/store/search?q=paint&c=apps"}};
        for (Object[] link : links) {
            Intent view = tap((View) link[0], (Integer) link[1], (Integer) link[2]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[3], view.getDataString());
        }
    }

    @Test
    public void shareAppSendsTheStoreListing() {
        // Share goes through a chooser, so the SEND intent is read from the chooser's EXTRA_INTENT
        // rather than from the started intent itself.
        Intent chooser = tap(abb.shareLayout, R.drawable.shrappk, R.drawable.shrapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.acmeapps.mortgagecalculator", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void proVersionFallsBackToTheWebListing() {
        // checkActivities(true) makes startActivity throw for intents that nothing resolves, so
        // only links registered below can start.
        shadowOf(abb.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acmeapps.mortgagecalculatorpro"));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acmeapps.mortgagecalculatorpro"));
        // With only the https listing resolvable, the tap starts that. Once the market link
        // resolves too, the second tap starts the market link instead, so market wins whenever
        // something handles it.
        shadowOf(abb.getPackageManager()).addResolveInfoForIntent(web, handler());
        assertEquals(web.getData(), tap(abb.adsLayout, R.drawable.adsk, R.drawable.ads).getData());
        shadowOf(abb.getPackageManager()).addResolveInfoForIntent(market, handler());
        assertEquals(market.getData(), tap(abb.adsLayout, R.drawable.adsk, R.drawable.ads).getData());
    }

    /**
     * Builds the match reported for a registered intent. The named store activity is never
     * launched, because Robolectric records started activities instead of running them.
     */
    private static ResolveInfo handler() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Open";
        return info;
    }

    @Test
    public void backReturnsToTheCalculator() {
        // Back is expected both to finish Abb and to start MortgageCalculator explicitly, not
        // merely to return to the previous screen.
        abb.onBackPressed();
        assertTrue(abb.isFinishing());
        assertEquals(MortgageCalculator.class.getName(), shadowOf(abb).getNextStartedActivity().getComponent().getClassName());
    }
}
