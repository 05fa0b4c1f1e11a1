/*
 * Runs when a consent form is dismissed or fails to show, asking the owning MortgageCalculator to
 * load its ad form.
 */
package app.support;

public final class ConsentCheck {
    public final ConsentFormHandler owner;

    public ConsentCheck(ConsentFormHandler consentFormHandler) {
        this.owner = consentFormHandler;
    }

    public final void checkConsentStatus() {
        owner.activity.adSdkHolder.storage.preferences.getInt("consent_status", 0);
        owner.activity.loadAdForm();
    }
}
