// Stand-in for the consent SDK (no consent server here): its holder makes the presenter of one form.
package androidx.appcompat.widget;

import adconsent.AdForm;
import adconsent.AdSdk;
import adconsent.FormHolder;
import adconsent.FormPresenter;

public final class FormFactory {
    public final FormHolder holder;

    public FormFactory(AdSdk sdk, AdForm form) {
        holder = () -> new FormPresenter(sdk.application, form);
    }
}
