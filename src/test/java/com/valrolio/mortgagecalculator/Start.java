/*
 * Runs the whole app under Robolectric from its launcher entry, printing the text of each screen
 * it reaches. start resolves the launcher activity through the package manager, prints the
 * progress bar after each of five simulated seconds, then follows every activity the newest one
 * starts until none is left. Last it lets the signature check post its result and prints whether
 * the final activity was closed.
 */
package com.valrolio.mortgagecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: the launcher activity, the splash's 5 seconds, then
 * each activity the app asks for, printing the screen that shows. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MortGCle app = (MortGCle) RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at start; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first MAIN and LAUNCHER activity of this package; if none is declared, get(0)
        // throws IndexOutOfBoundsException.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity = show(intent);
        // Each 1 s step runs the splash ticks that came due before the bar is read.
        for (int second = 1; second <= 5; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("  after " + second + " s: progress " + ((ProgressBar) activity.findViewById(R.id.prgLoading)).getProgress());
        }
        // getNextStartedActivity removes the intent it returns, and only the newest activity is
        // asked, so the loop ends once that one has started nothing.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = show(intent);
        }
        // As in CalculatorTest, the sleep and idle let the signature check post and run its
        // closing task.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.getClass().getSimpleName() + (activity.isFinishing() ? " closed by its signature check" : " still open"));
    }

    private static Activity show(Intent intent) throws Exception {
        // The activity class is loaded by the name in the intent and built with that intent, so it
        // sees the same extras it would on a device.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // Prints every TextView, Buttons and EditTexts included, depth first; other leaf views
        // print nothing.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + text.getClass().getSimpleName() + ": " + text.getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
