/*
 * Runnable that callers post to run later, chosen by kind, with target cast to whatever type that
 * kind expects. A kind paired with the wrong target type fails with ClassCastException when the
 * task runs, not when it is built. Every kind other than 21 and 20 takes the consent branch, so
 * target must then be a FormPresenter.
 */
package androidx.activity;

import com.valrolio.mortgagecalculator.MortgageCalculator;

import adconsent.FormLoadCallback;
import adconsent.FormPresenter;
import app.support.UiPostTask;
import banner.BannerView;
import consent.ConsentError;

/**
 * One posted task type; kind selects the work and what target is: 21 loads the calculator's banner,
 * 20 closes the calculator when its signature check failed, 15 ends a consent form load that took
 * too long.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21:
                MortgageCalculator activity = (MortgageCalculator) target;
                activity.adView = new BannerView(activity);
                activity.adContainer.addView(activity.adView);
                activity.adView.loadAd();
                break;
            case 20:
                // For kind 20, target is a UiPostTask rather than the calculator, and the
                // calculator is reached through its calculator field.
                MortgageCalculator calculator = ((UiPostTask) target).calculator;
                calculator.timer.cancel();
                calculator.finish();
                break;
            // Reached by 15 and by any other unmatched kind.
            default:
                // A form that finished loading has already taken the callback.
                FormLoadCallback callback = ((FormPresenter) target).loadCallback.getAndSet(null);
                // getAndSet makes this task the only taker of the callback, so the timeout error
                // with code 4 is reported at most once, and never after a finished load.
                if (callback != null) {
                    callback.onFormLoadFailed(new ConsentError("Web view timed out.", 4));
                }
        }
    }
}
