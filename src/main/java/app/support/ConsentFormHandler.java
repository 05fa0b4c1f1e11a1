/*
 * Receives a loaded consent form and, when the stored consent_status is 2, shows it full screen in
 * a non-cancelable dialog over the MortgageCalculator. A ConsentCheck is made for each such form.
 * It becomes the form's dismiss listener when the dialog is shown, and it runs directly when
 * showing fails.
 */
package app.support;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.mortgagecalculator.MortgageCalculator;

import consent.ConsentError;
import consent.FormLifecycleCallbacks;
import consent.LoadedConsentForm;

import listeners.ConsentFormLoadListener;

public final class ConsentFormHandler implements ConsentFormLoadListener {
    public final MortgageCalculator activity;

    public ConsentFormHandler(MortgageCalculator mortgageCalculator) {
        this.activity = mortgageCalculator;
    }

    @Override
    public final void onConsentFormLoaded(LoadedConsentForm consentForm) {
        MortgageCalculator mortgageCalculator = activity;
        // Any other stored value, including a missing one read as 0, leaves the form unshown and
        // calls nothing further.
        if (mortgageCalculator.adSdkHolder.storage.preferences.getInt("consent_status", 0) == 2) {
            ConsentCheck consentCheck = new ConsentCheck(this);
            // The thread check comes before any error path, so a call off the main thread throws
            // IllegalStateException rather than reporting a ConsentError.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            ConsentError error;
            // compareAndSet makes showing one-shot: the first call flips showCalled to true, and
            // any later call for the same form gets a ConsentError with code 3.
            if (!consentForm.showCalled.compareAndSet(false, true)) {
                error = new ConsentError("ConsentForm#show can only be invoked once.", 3);
            } else {
                FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(consentForm, mortgageCalculator);
                // These registrations happen before the window check, so they stay in place even
                // when the null-window error path is taken.
                consentForm.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                consentForm.lifecycleCallbacks.set(lifecycleCallbacks);
                consentForm.activityHolder.activity = mortgageCalculator;
                Dialog dialog = new Dialog(mortgageCalculator, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.formView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The window matches its parent on both sides and its background is transparent,
                    // so the form view fills the screen.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    consentForm.dismissListener.set(consentCheck);
                    dialog.show();
                    // The dialog is stored on the form only after it is shown, and the presented
                    // event is sent to the form view last.
                    consentForm.dialog = dialog;
                    consentForm.formView.sendEvent("UMP_messagePresented", "");
                    return;
                }
                error = new ConsentError("Activity with null windows is passed in.", 3);
            }
            // Both error paths report the error and then run the ConsentCheck directly, so the ad
            // form still loads without any dismissal.
            error.report();
            consentCheck.checkConsentStatus();
        }
    }
}
