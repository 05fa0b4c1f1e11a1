// Stand-in for the ad SDK (no ad network here): the ad's remote service. Call 4 shows the ad; with no ad screen here, the ad is
// dismissed on the main thread right after, and its content listener is told.
package adsdk;

import android.os.Parcel;
import android.os.RemoteException;

import consent.MainThread;

public final class AdService {
    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transact(Parcel parcel, int code) throws RemoteException {
        parcel.setDataPosition(0);
        parcel.readStrongBinder();
        ContentCallbackBridge callback = (ContentCallbackBridge) parcel.readStrongBinder();
        parcel.recycle();
        if (code == 4) {
            MainThread.handler.post(() -> callback.listener.onAdDismissed());
        }
    }
}
