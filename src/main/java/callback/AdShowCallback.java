/*
 * Completion listener whose onShowAdComplete does nothing, for shows after which the app simply
 * carries on. It holds the AppOpenAdManager it was made with.
 */
package callback;

import app.support.AppOpenAdManager;
import app.support.OnShowAdCompleteListener;

/**
 * The listener of the app-open ad shown when the app comes to the foreground: nothing more to do.
 */
public final class AdShowCallback implements OnShowAdCompleteListener {
    public final AppOpenAdManager manager;

    public AdShowCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onShowAdComplete() {}
}
