/*
 * Writes one debug line under tag AdInitCallback once initialisation is reported, with kind in
 * brackets, e.g. "Ads initialized (1)" for the calculator; it does nothing more.
 */
package app.support;

import android.util.Log;

import ads.InitListener;

/**
 * Told when the ads SDK is initialised; kind 0 is the application, 1 the calculator.
 */
public final class AdInitCallback implements InitListener {
    public final int kind;

    public AdInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitialized() {
        Log.d("AdInitCallback", "Ads initialized (" + kind + ")");
    }
}
