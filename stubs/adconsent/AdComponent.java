// Stand-in for the consent SDK (no consent server here): the consent-info part: its executor and the stored status.
package adconsent;

import android.content.Context;
import android.content.SharedPreferences;

import executors.ExecutorHolder;

public final class AdComponent {
    public static final class Storage {
        public final SharedPreferences preferences;

        Storage(Context context) {
            preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
        }
    }

    public final ExecutorHolder executorHolder = new ExecutorHolder();
    public final Storage storage;

    public AdComponent(Context context) {
        storage = new Storage(context);
    }
}
