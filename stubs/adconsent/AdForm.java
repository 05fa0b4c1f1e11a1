// Stand-in for the consent SDK (no consent server here): a form page; its answer is a link, consent://answer/<status>.
package adconsent;

public final class AdForm {
    public final String baseUrl;
    public final String html;

    public AdForm(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
