// Stand-in for the ad SDK (no ad network here): the binder that carries a shown ad's events to its listener.
package adsdk;

import android.os.Binder;

public final class ContentCallbackBridge extends Binder {
    public ContentListener listener;
}
