// Stand-in for the consent SDK (no consent server here): a form that could not be loaded.
package adconsent;

import consent.ConsentError;

public final class FormLoadError {
    public final String message;
    public final int code;

    public FormLoadError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentError toError() {
        return new ConsentError(message, code);
    }
}
