// Stand-in for the consent SDK (no consent server here): makes a presenter's web view.
package adconsent;

public final class WebViewFactory {
    public final FormPresenter presenter;

    public WebViewFactory(FormPresenter presenter) {
        this.presenter = presenter;
    }

    public FormWebView create() {
        return new FormWebView(presenter);
    }
}
