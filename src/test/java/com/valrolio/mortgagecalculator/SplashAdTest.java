/*
 * Robolectric tests of the splash screen and of the app-open ad manager held by the MortGCle
 * application. Tests fake a loaded ad by setting the manager's appOpenAd and loadTime directly,
 * and count listener calls in completed. They check the splash's 5 s progress and hand-over to the
 * calculator, a show that runs once and reloads after dismissal, a show on return to the
 * foreground, and the four-hour age limit.
 */
package com.valrolio.mortgagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adsdk.LoadedAppOpenAd;
import androidx.startup.InitializationProvider;
import app.support.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private AppOpenAdManager manager;
    private Splash splash;
    private int completed;

    @Before
    public void setUp() {
        // The manager belongs to the application, so fields set here are seen by the splash and by
        // showAdIfAvailable alike.
        manager = ((MortGCle) RuntimeEnvironment.getApplication()).appOpenAdManager;
        splash = Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void splashTicksThenOpensCalculatorAndLoadsAnAd() {
        // At 4.5 s the bar reads 5 and nothing has started yet; the calculator must start within
        // the next 0.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(5, splash.loadingBar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MortgageCalculator.class.getName(), next.getComponent().getClassName());
        // The splash's load gets no fill, so it ends with isLoadingAd false and no ad.
        assertFalse("the load found no fill and ended", manager.isLoadingAd);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void loadedAdIsShownOnceThenDismissedAndReplaced() {
        LoadedAppOpenAd ad = new LoadedAppOpenAd();
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
        // The first show sets isShowingAd at once. The second, made while that ad shows, must
        // return without ever calling its listener.
        manager.showAdIfAvailable(splash, () -> completed++);
        assertTrue(manager.isShowingAd);
        manager.showAdIfAvailable(splash, () -> completed += 10);
        assertEquals(0, completed);
        // Idling lets the shown ad be dismissed, which clears it, calls the first listener once
        // and starts a load that ends without fill.
        Screens.idle();
        assertEquals("only the first show's listener, after the dismissal", 1, completed);
        assertFalse(manager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertFalse("the next load ran and found no fill", manager.isLoadingAd);
    }

    @Test
    public void returnToTheForegroundShowsTheLoadedAd() {
        // Android creates the manifest's startup provider, which starts ProcessLifecycleOwner;
        // Robolectric creates none on its own.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // Pause and stop put the app in the background. The 1 s idle covers the short delay after
        // which ProcessLifecycleOwner reports the app's own pause and stop.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.appOpenAd = new LoadedAppOpenAd();
        manager.loadTime = new Date().getTime();
        // Restart brings the app back to the foreground, which shows the waiting ad.
        controller.restart();
        assertTrue(manager.isShowingAd);
        // Back in the background, where the next tests' applications find the process.
        controller.stop();
    }

    @Test
    public void adOlderThanFourHoursIsNotShown() {
        manager.appOpenAd = new LoadedAppOpenAd();
        // loadTime is 4 h plus 1 s back, 14 400 000 + 1 000 ms, so the ad is just past its limit.
        manager.loadTime = new Date().getTime() - 4 * 3600000L - 1000;
        assertFalse(manager.isAdAvailable());
        // With no usable ad the listener runs at once, nothing shows, and a new load starts.
        manager.showAdIfAvailable(splash, () -> completed++);
        assertEquals(1, completed);
        assertFalse(manager.isShowingAd);
        assertTrue(manager.isLoadingAd);
    }
}
