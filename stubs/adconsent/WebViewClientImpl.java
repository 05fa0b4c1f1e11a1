// Stand-in for the consent SDK (no consent server here): a finished page becomes a loaded form; the page's answer link stores the status and
// dismisses the form.
package adconsent;

import android.net.Uri;
import android.webkit.WebView;

import consent.LoadedConsentForm;

public final class WebViewClientImpl extends android.webkit.WebViewClient {
    public final FormPresenter presenter;

    public WebViewClientImpl(WebView webView) {
        presenter = ((FormWebView) webView).presenter;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        FormLoadCallback callback = presenter.loadCallback.getAndSet(null);
        if (callback != null) {
            presenter.loadedForm = new LoadedConsentForm(presenter.application, presenter.webView);
            callback.onFormLoaded(presenter.loadedForm);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (!"consent".equals(uri.getScheme()) || !"answer".equals(uri.getHost())) {
            return false;
        }
        AdSdk.from(presenter.application).consentProvider.get().storage.preferences.edit()
                .putInt("consent_status", Integer.parseInt(uri.getLastPathSegment())).commit();
        if (presenter.loadedForm != null) {
            presenter.loadedForm.dismiss();
        }
        return true;
    }
}
