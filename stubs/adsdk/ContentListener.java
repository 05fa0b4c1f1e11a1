// Stand-in for the ad SDK (no ad network here): told when a shown ad is gone.
package adsdk;

public abstract class ContentListener {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(String message);
}
