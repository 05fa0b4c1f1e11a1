// Stand-in for the consent SDK (no consent server here): a loaded form, shown once in a dialog; dismiss() closes it and tells its listener.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import adconsent.FormWebView;
import app.support.ConsentCheck;

public final class LoadedConsentForm {
    public static final class ActivityHolder {
        public Activity activity;
    }

    public final AtomicBoolean showCalled = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<ConsentCheck> dismissListener = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final Application application;
    public final FormWebView formView;
    public Dialog dialog;

    public LoadedConsentForm(Application application, FormWebView formView) {
        this.application = application;
        this.formView = formView;
    }

    /** Closes the dialog and tells the dismiss listener. */
    public void dismiss() {
        close();
        ConsentCheck listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.checkConsentStatus();
        }
    }

    /** Closes the dialog and stops watching its activity. */
    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
