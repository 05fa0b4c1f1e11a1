// Stand-in for the ad SDK (no ad network here): initialisation needs no network, so it only reports back.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdsInitializer {
    public static void initialize(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }
}
