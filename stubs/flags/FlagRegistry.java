// Stand-in for the ad SDK (no ad network here): the current value of each flag.
package flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adsdk.AdFlag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<AdFlag, Boolean> values = new ConcurrentHashMap<>();
}
