/*
 * Robolectric tests of the consent flow that MortgageCalculator starts. setUp waits for the
 * consent executor and idles the main looper, so the stored status and the first form load are in
 * place before each test. loadingForm finds the form being loaded through its pending kind-15
 * timeout task, and finishPage replays the web view's page-finished event. The tests cover a
 * required form shown once in a dialog that cannot be cancelled, the answer link storing status 3,
 * and a load that times out after 10 s.
 */
package com.valrolio.mortgagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.webkit.WebViewClient;

import androidx.activity.DelayedTask;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import adconsent.FormPresenter;
import app.support.ConsentFormHandler;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private MortgageCalculator calc;

    @Before
    public void setUp() throws Exception {
        calc = Robolectric.buildActivity(MortgageCalculator.class).setup().get();
        // Waiting on an empty task returns after work queued before it when the executor runs
        // tasks in order. The idle then runs whatever that work posted to the main thread.
        calc.adSdkHolder.executorHolder.executor.submit(() -> {}).get();
        Screens.idle();
    }

    private int status() {
        // 0 comes back while nothing has been stored.
        return calc.adSdkHolder.storage.preferences.getInt("consent_status", 0);
    }

    /** The form whose load is waiting on its 10 s timeout, found through that pending task. */
    private static FormPresenter loadingForm() throws Exception {
        // mMessages is the platform queue's head and next links each Message to the following one
        // in due-time order, both private, hence setAccessible.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Field messages = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        messages.setAccessible(true);
        next.setAccessible(true);
        FormPresenter last = null;
        // Every timeout is due 10 s after its load starts, so the last match in time order belongs
        // to the most recent load.
        for (Message m = (Message) messages.get(queue); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() instanceof DelayedTask && ((DelayedTask) m.getCallback()).kind == 15) {
                last = (FormPresenter) ((DelayedTask) m.getCallback()).target;
            }
        }
        return last;
    }

    private static void finishPage(FormPresenter form) {
        WebViewClient client = shadowOf(form.webView).getWebViewClient();
        // Plays the event the web view raises once the form's HTML, loaded at baseUrl, has
        // rendered.
        client.onPageFinished(form.webView, form.form.baseUrl);
    }

    @Test
    public void requiredConsentShowsTheFormOnceAndItsAnswerIsKept() throws Exception {
        assertEquals(2, status());
        FormPresenter form = loadingForm();
        assertTrue(shadowOf(form.webView).getLastLoadDataWithBaseURL().data.contains("consent://answer/3"));
        finishPage(form);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be dismissed with back, so only the answer closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The web view sits in the dialog's window, so the dialog is showing the form.
        assertSame(dialog.getWindow().getDecorView(), form.webView.getRootView());

        // Handing the shown form to a new ConsentFormHandler logs error 3 under tag Consent, and a
        // fresh load is pending afterwards.
        new ConsentFormHandler(calc).onConsentFormLoaded(form.loadedForm);
        assertTrue(ShadowLog.getLogsForTag("Consent").get(0).msg.contains("Error 3: ConsentForm#show can only be invoked once."));
        FormPresenter reloaded = loadingForm();
        assertNotSame(form, reloaded);

        // shouldOverrideUrlLoading returning true means the link was handled rather than followed:
        // status becomes 3 and the dialog closes.
        assertTrue(shadowOf(form.webView).getWebViewClient().shouldOverrideUrlLoading(form.webView, "consent://answer/3"));
        assertEquals(3, status());
        assertFalse(dialog.isShowing());
        // Answering starts another load. Finishing it shows no dialog now that the status is 3, so
        // the latest dialog stays the first one.
        FormPresenter afterAnswer = loadingForm();
        assertNotSame(reloaded, afterAnswer);
        finishPage(afterAnswer);
        assertSame("no second form shows", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void formThatNeverLoadsTimesOut() throws Exception {
        FormPresenter form = loadingForm();
        // Advancing 10 s runs the kind-15 DelayedTask, which takes the callback and reports error
        // 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Error 4: Web view timed out.", ShadowLog.getLogsForTag("Consent").get(0).msg);
        assertNull(form.loadCallback.get());
        // A page that finishes after the timeout finds no callback, so no dialog is ever made.
        finishPage(form);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
