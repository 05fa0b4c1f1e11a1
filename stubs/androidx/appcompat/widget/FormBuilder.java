// Stand-in for the consent SDK (no consent server here): builds a form for the SDK.
package androidx.appcompat.widget;

import adconsent.AdForm;
import adconsent.AdSdk;

public final class FormBuilder {
    public final AdSdk sdk;
    public AdForm form;

    public FormBuilder(AdSdk sdk) {
        this.sdk = sdk;
    }
}
