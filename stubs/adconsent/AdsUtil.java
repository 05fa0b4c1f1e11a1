// Stand-in for the consent SDK (no consent server here): the main thread's handler.
package adconsent;

import android.os.Handler;

import consent.MainThread;

public final class AdsUtil {
    public static final Handler mainHandler = MainThread.handler;
}
