// Stand-in for the consent SDK (no consent server here): logs a form that failed to load.
package consent;

public final class ConsentListener {
    public void onConsentFormLoadFailure(ConsentError error) {
        error.report();
    }
}
