// Stand-in for the ad SDK (no ad network here): switches that let the flag registry decide.
package adsdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureSwitches {
    public static final AtomicBoolean backgroundLoading = new AtomicBoolean(true);
}
