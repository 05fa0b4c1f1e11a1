// Stand-in for the ad SDK (no ad network here): logs an ad error.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void logException(Exception e) {
        Log.w("Ads", "Ad call failed.", e);
    }
}
