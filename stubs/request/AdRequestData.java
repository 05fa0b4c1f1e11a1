// Stand-in for the ad SDK (no ad network here): an ad request built from the app's request builder.
package request;

import android.os.Bundle;

public final class AdRequestData {
    public final Bundle params = new Bundle();

    /**
     * Ignores the builder; the SDK copies its settings.
     */
    public AdRequestData(Object builder) {}
}
