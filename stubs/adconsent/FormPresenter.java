// Stand-in for the consent SDK (no consent server here): loads one form into its web view.
package adconsent;

import android.app.Application;

import consent.LoadedConsentForm;

import java.util.concurrent.atomic.AtomicReference;

public final class FormPresenter {
    public final Application application;
    public final AdForm form;
    public final WebViewFactory webViewFactory;
    public final AtomicReference<FormLoadCallback> loadCallback = new AtomicReference<>();
    public FormWebView webView;
    public LoadedConsentForm loadedForm;

    public FormPresenter(Application application, AdForm form) {
        this.application = application;
        this.form = form;
        webViewFactory = new WebViewFactory(this);
    }
}
