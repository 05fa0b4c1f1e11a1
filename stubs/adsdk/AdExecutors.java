// Stand-in for the ad SDK (no ad network here): the executor of background loads.
package adsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
