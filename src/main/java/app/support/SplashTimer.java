/*
 * Counts down the splash screen: each one-second tick advances the splash progress counter and
 * bar. On finish, the app-open ad manager held by the MortGCle application is asked to show an ad,
 * with a SwitchCallback built from this timer as the completion listener. If the application is
 * not a MortGCle, the calculator activity is started directly.
 */
package app.support;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.mortgagecalculator.MortGCle;
import com.valrolio.mortgagecalculator.MortgageCalculator;
import com.valrolio.mortgagecalculator.Splash;

import callbacks.SwitchCallback;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;

    public SplashTimer(Splash splash, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.splash = splash;
    }

    @Override
    public final void onFinish() {
        Application application = splash.getApplication();
        if (!(application instanceof MortGCle)) {
            Log.e("Splash", "Failed to cast application to MagCle.");
            splash.startActivity(new Intent(splash, MortgageCalculator.class));
            return;
        }
        MortGCle cle = (MortGCle) application;
        SwitchCallback showCompleteListener = new SwitchCallback(24, this);
        // When no ad is ready, showAdIfAvailable calls the completion listener at once and starts
        // a load, so the splash does not wait for an ad.
        cle.appOpenAdManager.showAdIfAvailable(splash, showCompleteListener);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        splash.progress++;
        splash.loadingBar.setProgress(splash.progress);
    }
}
