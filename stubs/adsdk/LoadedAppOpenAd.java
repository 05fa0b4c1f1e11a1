// Stand-in for the ad SDK (no ad network here): a loaded app-open ad (here only one that a test hands in).
package adsdk;

public final class LoadedAppOpenAd {
    public final AdService service = new AdService();
    public final ContentCallbackBridge contentCallback = new ContentCallbackBridge();
}
