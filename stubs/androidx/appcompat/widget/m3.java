// Stand-in for an androidx internal under the name the code uses: a share-intent builder.
// a is the context, b the ACTION_SEND intent, c the chooser title, d/e/f the to/cc/bcc lists,
// g the stream URIs.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class m3 {
    public Context a;
    public Intent b;
    public CharSequence c;
    public ArrayList<String> d, e, f;
    public ArrayList<Uri> g;

    public m3(Context context, int kind) {
        a = context;
        b = new Intent(Intent.ACTION_SEND);
    }

    /** Adds the list to the intent's string-array extra of that name. */
    public void a(String extra, ArrayList<String> list) {
        String[] old = b.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>(list);
        if (old != null) {
            java.util.Collections.addAll(all, old);
        }
        b.putExtra(extra, all.toArray(new String[0]));
    }
}
