/*
 * Load callback that writes its outcome into the manager. Success stores the ad and the time it
 * arrived in epoch milliseconds, which SplashAdTest shows decides the ad's four-hour age limit.
 * Either outcome clears isLoadingAd.
 */
package app.support;

import java.util.Date;

import adsdk.AppOpenLoadCallback;
import adsdk.LoadedAppOpenAd;

/**
 * Keeps a loaded app-open ad in the manager and ends its loading state.
 */
public final class AppOpenLoadListener extends AppOpenLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(LoadedAppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
        manager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        // A failed load leaves any earlier appOpenAd and loadTime as they were.
        manager.isLoadingAd = false;
    }
}
