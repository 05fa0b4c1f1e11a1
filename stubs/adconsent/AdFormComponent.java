// Stand-in for the consent SDK (no consent server here): the form part: the available form and its builders.
package adconsent;

import androidx.appcompat.widget.FormBuilder;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class AdFormComponent {
    public final AtomicReference<AdForm> formRef = new AtomicReference<>(new AdForm("consent://form/",
            "<html><body><p>This app and its partners use data to show ads.</p>"
            + "<p><a href=\"consent://answer/3\">Accept</a></p></body></html>"));
    public final Supplier<FormBuilder> builderProvider;

    public AdFormComponent(AdSdk sdk) {
        builderProvider = () -> new FormBuilder(sdk);
    }
}
