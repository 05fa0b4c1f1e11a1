// Stand-in for the ad SDK (no ad network here): the banner's view and its controller.
package banner;

import android.content.Context;
import android.view.View;

import adclient.AdController;

public class BannerViewBase extends View {
    public final AdController controller = new AdController();

    public BannerViewBase(Context context) {
        super(context);
    }
}
