// Stand-in for the ad SDK (no ad network here): a banner; a request makes its ad core, and with no ad network it stays empty.
package banner;

import android.content.Context;

import adclient.AdCore;

public final class BannerView extends BannerViewBase {
    public BannerView(Context context) {
        super(context);
    }

    public void loadAd() {
        if (controller.core == null) {
            controller.core = new AdCore();
        }
    }
}
