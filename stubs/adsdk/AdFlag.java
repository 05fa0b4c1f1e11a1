// Stand-in for the ad SDK (no ad network here): a named switch with its default.
package adsdk;

public final class AdFlag {
    public final String name;
    public final boolean defaultValue;

    public AdFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
