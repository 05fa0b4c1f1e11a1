// Stand-in for an androidx internal: a list popup, the touch target of its popup window.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public final class ListPopup {
    public PopupWindow popup;
    public Handler handler;
    public Runnable resizeRunnable;
}
