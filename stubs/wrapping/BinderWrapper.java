// Stand-in for the ad SDK (no ad network here): passes an object, here the host activity, as a binder.
package wrapping;

import android.os.Binder;

public final class BinderWrapper extends Binder {
    public final Object wrapped;

    public BinderWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
