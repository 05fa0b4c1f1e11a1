// Stand-in for the ad SDK (no ad network here): refuses calls off the main thread.
package consent;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
