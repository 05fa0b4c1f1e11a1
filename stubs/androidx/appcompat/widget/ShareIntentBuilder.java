// Stand-in for an androidx internal: a share-intent builder.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareIntentBuilder {
    public Context context;
    public Intent intent;
    public CharSequence chooserTitle;
    public ArrayList<String> toAddresses, ccAddresses, bccAddresses;
    public ArrayList<Uri> streams;

    public ShareIntentBuilder(Context context, int kind) {
        this.context = context;
        intent = new Intent(Intent.ACTION_SEND);
    }

    /** Adds the list to the intent's string-array extra of that name. */
    public void combineArrayExtra(String extra, ArrayList<String> list) {
        String[] old = intent.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>(list);
        if (old != null) {
            java.util.Collections.addAll(all, old);
        }
        intent.putExtra(extra, all.toArray(new String[0]));
    }
}
