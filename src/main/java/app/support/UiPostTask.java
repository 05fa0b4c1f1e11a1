/*
 * Timer task that, on each run, posts a new DelayedTask built with this task to the calculator's
 * uiHandler, so the work runs on that handler's looper thread instead of the timer thread.
 */
package app.support;

import com.valrolio.mortgagecalculator.MortgageCalculator;

import java.util.TimerTask;

public final class UiPostTask extends TimerTask {
    public final MortgageCalculator calculator;

    public UiPostTask(MortgageCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void run() {
        this.calculator.uiHandler.post(new androidx.activity.DelayedTask(20, this));
    }
}
