// Stand-in for the ad SDK (no ad network here): told how an app-open ad load ended.
package adsdk;

public abstract class AppOpenLoadCallback {
    public abstract void onAdLoaded(LoadedAppOpenAd ad);

    public abstract void onAdFailedToLoad(String message);
}
