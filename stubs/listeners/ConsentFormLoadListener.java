// Stand-in for the consent SDK (no consent server here): told when a consent form has loaded.
package listeners;

import consent.LoadedConsentForm;

public interface ConsentFormLoadListener {
    void onConsentFormLoaded(LoadedConsentForm consentForm);
}
