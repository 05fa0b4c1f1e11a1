// Stand-in for the consent SDK (no consent server here): hands a form's load result to the app's listeners.
package adconsent;

import consent.ConsentError;
import consent.ConsentListener;
import consent.LoadedConsentForm;
import listeners.ConsentFormLoadListener;

public final class FormLoadCallback {
    public final ConsentFormLoadListener onLoaded;
    public final ConsentListener onError;

    public FormLoadCallback(ConsentFormLoadListener onLoaded, ConsentListener onError) {
        this.onLoaded = onLoaded;
        this.onError = onError;
    }

    public void onFormLoaded(LoadedConsentForm form) {
        onLoaded.onConsentFormLoaded(form);
    }

    public void onFormLoadFailed(ConsentError error) {
        onError.onConsentFormLoadFailure(error);
    }
}
