// Stand-in for the consent SDK (no consent server here): the main thread's handler.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
