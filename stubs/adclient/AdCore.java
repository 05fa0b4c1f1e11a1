// Stand-in for the ad SDK (no ad network here): a banner's ad core, which follows its activity's life.
package adclient;

import android.os.RemoteException;

public final class AdCore {
    public boolean paused, destroyed;

    public void pause() throws RemoteException {
        paused = true;
    }

    public void resume() throws RemoteException {
        paused = false;
    }

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
