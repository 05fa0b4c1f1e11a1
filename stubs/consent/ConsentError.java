// Stand-in for the consent SDK (no consent server here): an error with its code, reported to the log.
package consent;

import android.util.Log;

public final class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void report() {
        Log.w("Consent", "Error " + code + ": " + message);
    }
}
