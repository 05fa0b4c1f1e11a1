// Stand-in for the ad SDK (no ad network here): initialisation needs no network, so it only reports back.
package ads;

import android.content.Context;

import consent.MainThread;

public final class AdsInitializer {
    public static void initialize(Context context, InitListener listener) {
        MainThread.handler.post(listener::onInitialized);
    }
}
