// Stand-in for the consent SDK (no consent server here): the web view a form shows in; sendEvent passes an event to the page.
package adconsent;

import android.webkit.WebView;

public final class FormWebView extends WebView {
    public final FormPresenter presenter;

    public FormWebView(FormPresenter presenter) {
        super(presenter.application);
        this.presenter = presenter;
    }

    public void sendEvent(String name, String args) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent('" + name + "', {detail: '" + args + "'}))", null);
    }
}
