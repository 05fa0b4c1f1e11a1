// Stand-in for the consent SDK (no consent server here): makes the presenter of a form.
package adconsent;

public interface FormHolder {
    FormPresenter get();
}
