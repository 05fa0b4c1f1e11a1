/*
 * Completion listener that acts only for kind 24: it takes the Splash from its SplashTimer target
 * and starts MortgageCalculator from it. Any other kind, such as 13, returns at once. The
 * one-argument constructor leaves target null, so kind 24 must be built with the two-argument one,
 * or the field read on the null SplashTimer throws NullPointerException.
 */
package callbacks;

import android.content.Intent;

import com.valrolio.mortgagecalculator.MortgageCalculator;
import com.valrolio.mortgagecalculator.Splash;

import app.support.OnShowAdCompleteListener;
import app.support.SplashTimer;

/**
 * kind picks the role: 24 opens the calculator from the splash once the app-open ad is done, 13 is
 * only the request builder handed to AdRequestData.
 */
public final class SwitchCallback implements OnShowAdCompleteListener {
    public final int kind;
    public final Object target;

    public SwitchCallback(int kind) {
        this(kind, null);
    }

    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShowAdComplete() {
        if (kind == 24) {
            Splash splash = ((SplashTimer) target).splash;
            splash.startActivity(new Intent(splash, MortgageCalculator.class));
        }
    }
}
