// Stand-in for the ad SDK (no ad network here): writes binders into a service call.
package adsdk;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
