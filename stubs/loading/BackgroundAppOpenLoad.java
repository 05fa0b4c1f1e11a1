// Stand-in for the ad SDK (no ad network here): an app-open ad load run on the background executor.
package loading;

import android.content.Context;

import adsdk.AppOpenAdLoader;
import adsdk.AppOpenLoadCallback;
import request.AdRequestData;

public final class BackgroundAppOpenLoad implements Runnable {
    public final AppOpenAdLoader loader;

    public BackgroundAppOpenLoad(Context context, AdRequestData request, AppOpenLoadCallback callback) {
        loader = new AppOpenAdLoader(context, "ca-app-pub-0000000000000000/0000000000", request.params, 1, callback);
    }

    @Override
    public void run() {
        loader.load();
    }
}
