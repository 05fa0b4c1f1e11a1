// Stand-in for the ad SDK (no ad network here): holds a banner's ad core once an ad is requested.
package adclient;

public final class AdController {
    public AdCore core;
}
