// Stand-in for the ad SDK (no ad network here): an app-open ad request; with no ad network every load ends in "no fill".
package adsdk;

import android.content.Context;

import consent.MainThread;

public final class AppOpenAdLoader {
    public final AppOpenLoadCallback callback;

    /**
     * Keeps only the callback, unlike the SDK's loader.
     */
    public AppOpenAdLoader(Context context, String adUnitId, Object params, int orientation, AppOpenLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        MainThread.handler.post(() -> callback.onAdFailedToLoad("No fill."));
    }
}
