// Stand-in for the consent SDK (no consent server here): its entry point, one per application.
package adconsent;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

public final class AdSdk {
    private static AdSdk instance;
    public final Application application;
    public final Supplier<AdComponent> consentProvider;
    public final Supplier<AdFormComponent> formProvider;

    private AdSdk(Application application) {
        this.application = application;
        AdComponent consent = new AdComponent(application);
        AdFormComponent forms = new AdFormComponent(this);
        consentProvider = () -> consent;
        formProvider = () -> forms;
    }

    public static synchronized AdSdk from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new AdSdk(application);
        }
        return instance;
    }
}
