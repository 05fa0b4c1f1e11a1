// Stand-in for the consent SDK (no consent server here): the consent-info request. It keeps the stored status, storing 2 (required) when none
// is stored yet, then hands over to the activity's form loading on the main thread.
package tasks;

import android.content.SharedPreferences;

import com.valrolio.mortgagecalculator.MortgageCalculator;

import app.support.ConsentFormHandler;
import consent.ConsentListener;
import consent.MainThread;
import executors.ExecutorHolder;
import request.ConsentRequest;

public final class ConsentTask implements Runnable {
    public final MortgageCalculator activity;

    /**
     * Keeps only the activity, unlike the consent SDK, which uses the request, executor and both
     * listeners.
     */
    public ConsentTask(ExecutorHolder holder, MortgageCalculator activity, ConsentRequest request, ConsentFormHandler onLoaded, ConsentListener onError) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences preferences = activity.adSdkHolder.storage.preferences;
        if (!preferences.contains("consent_status")) {
            preferences.edit().putInt("consent_status", 2).commit();
        }
        MainThread.handler.post(activity::loadAdForm);
    }
}
