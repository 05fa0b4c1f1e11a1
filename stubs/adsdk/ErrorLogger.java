// Stand-in for the ad SDK (no ad network here): logs a failed service call.
package adsdk;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Exception e) {
        Log.w("Ads", "Service call failed.", e);
    }
}
