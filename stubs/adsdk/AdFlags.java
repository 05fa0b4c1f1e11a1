// Stand-in for the ad SDK (no ad network here): the flags it knows, put in the registry with their defaults.
package adsdk;

import android.content.Context;

import flags.FlagRegistry;

public final class AdFlags {
    public static final AdFlag backgroundLoadFlag = new AdFlag("app_open_background_load", false);

    public static void init(Context context) {
        FlagRegistry.instance.values.putIfAbsent(backgroundLoadFlag, backgroundLoadFlag.defaultValue);
    }
}
