// Stand-in for an androidx internal under the name the code uses: a popup's touch target.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public final class y1_2 {
    public PopupWindow B;
    public Handler x;
    public Runnable t;
}
