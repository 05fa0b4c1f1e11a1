/*
 * Full-screen callback for one showing of an app-open ad, built with that showing's activity,
 * manager and completion listener. Dismissal clears the manager's ad and showing flag, tells the
 * listener, then starts the next load from the same activity. A failure to show goes down the same
 * path, so the listener hears back either way.
 */
package app.support;

import android.app.Activity;

import adsdk.ContentListener;

/**
 * Once the shown ad is gone, the listener is told and the next ad is loaded.
 */
public final class AppOpenContentListener extends ContentListener {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final OnShowAdCompleteListener listener;

    public AppOpenContentListener(Activity activity, AppOpenAdManager manager, OnShowAdCompleteListener listener) {
        this.activity = activity;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShow(String message) {
        onAdDismissed();
    }
}
