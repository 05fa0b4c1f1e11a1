/*
 * Robolectric tests of the MortgageCalculator screen. Each test fills the six inputs through
 * enter, which also taps calculate, and reads the four results joined by | through results. They
 * cover the payment maths and payoff date, results kept on bad input, clear, the share text, the
 * trip to Abb, the banner following the activity's life, and the integrity check that closes the
 * screen. Every test starts from a freshly set-up activity with focus on the price field.
 */
package com.valrolio.mortgagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adclient.AdCore;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Kept so bannerFollowsTheActivity can drive pause, resume, stop and destroy on the same
     * activity.
     */
    private ActivityController<MortgageCalculator> controller;
    private MortgageCalculator calc;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MortgageCalculator.class).setup();
        calc = controller.get();
        // Robolectric keeps no focus of its own: the price field has it, as on a device.
        shadowOf(calc).setCurrentFocus(calc.purchasePriceInput);
    }

    /**
     * Sets all six fields, then taps calculate with a down and an up touch, so the layout's
     * pressed and released backgrounds are both exercised.
     */
    private void enter(String price, String rate, String term, String month, String day, String year) {
        calc.purchasePriceInput.setText(price);
        calc.interestRateInput.setText(rate);
        calc.termInput.setText(term);
        calc.monthInput.setText(month);
        calc.dayInput.setText(day);
        calc.yearInput.setText(year);
        Screens.tap(calc.calculateLayout);
    }

    /**
     * Joins monthly, yearly, total and payoff date with |, so four empty views give "|||".
     */
    private String results() {
        return calc.monthlyPaymentView.getText() + "|" + calc.yearlyPaymentView.getText() + "|"
                + calc.totalPaymentView.getText() + "|" + calc.payoffDateView.getText();
    }

    @Test
    public void calculateShowsPaymentsAndPayoffDate() {
        // The press before enter leaves the finger down so the pressed drawable can be checked.
        // enter's own tap then ends on the normal drawable.
        Screens.press(calc.calculateLayout, MotionEvent.ACTION_DOWN);
        Screens.assertBackground(R.drawable.calck, calc.calculateLayout);
        enter("200000", "6", "30", "1", "15", "2025");
        Screens.assertBackground(R.drawable.calc, calc.calculateLayout);
        // 200000 at 6 % over 30 years matches P·r/(1−(1+r)^−n) with r = 0.005 and n = 360, about
        // 1199.101 a month. Totals use the unrounded value: ×12 gives 14389.21 and ×360 gives
        // 431676.38. The payoff date is the first payment date plus the term in years, 1/15/2025 +
        // 30 = 1/15/2055.
        assertEquals("$1,199.10|$14,389.21|$431,676.38|1/15/2055", results());
        assertTrue(calc.shareResultsLayout.isEnabled());
        Screens.assertBackground(R.drawable.shrres, calc.shareResultsLayout);
        // At 0 % the expected payment is the plain split, 120000 / 120 months = 1000. The formula
        // above would be 0/0 at r = 0, so this case is checked on its own.
        enter("120000", "0", "10", "1", "15", "2025");
        assertEquals("with no interest", "$1,000.00|$12,000.00|$120,000.00|1/15/2035", results());
    }

    @Test
    public void badInputLeavesResultsAsTheyWere() {
        // An empty price on a fresh screen leaves every result empty and share disabled.
        enter("", "6", "30", "1", "15", "2025");
        assertEquals("|||", results());
        assertFalse(calc.shareResultsLayout.isEnabled());
        enter("200000", "6", "30", "1", "15", "2025");
        // After a good result, a non-numeric term and then an empty day must each leave the
        // earlier results on screen, yet share ends up disabled.
        String shown = results();
        enter("200000", "6", "abc", "1", "15", "2025");
        enter("100000", "5", "15", "1", "", "2025");
        assertEquals(shown, results());
        assertFalse(calc.shareResultsLayout.isEnabled());
    }

    @Test
    public void clearEmptiesInputsAndResults() {
        enter("200000", "6", "30", "1", "15", "2025");
        Screens.tap(calc.clearLayout);
        assertEquals("|||", results());
        assertEquals("", calc.purchasePriceInput.getText().toString() + calc.interestRateInput.getText() + calc.termInput.getText());
        // Clear writes MM, DD and YYYY into the date fields as text rather than as hints.
        assertEquals("MM/DD/YYYY", calc.monthInput.getText() + "/" + calc.dayInput.getText() + "/" + calc.yearInput.getText());
        assertFalse(calc.shareResultsLayout.isEnabled());
        // Disabled share shows shrresk; enabled share shows shrres, as checked in the first test.
        Screens.assertBackground(R.drawable.shrresk, calc.shareResultsLayout);
    }

    @Test
    public void dateFieldsLoseOnlyTheirHintOnTouch() {
        // A typed day must survive the touch, while month and year, left as set up, end empty.
        // Touch clears a date field only while it still holds its letters.
        calc.dayInput.setText("15");
        for (android.widget.EditText field : new android.widget.EditText[] {calc.monthInput, calc.dayInput, calc.yearInput}) {
            Screens.press(field, MotionEvent.ACTION_DOWN);
        }
        assertEquals("/15/", calc.monthInput.getText() + "/" + calc.dayInput.getText() + "/" + calc.yearInput.getText());
    }

    @Test
    public void shareSendsTitlesAndValues() {
        enter("200000", "6", "30", "1", "15", "2025");
        Screens.tap(calc.shareResultsLayout);
        Intent chooser = shadowOf(calc).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The inputs come first, with the term before the rate, then a dashed line between blank
        // lines, then the results exactly as displayed.
        assertEquals("Purchase price: 200000\nMortgage term (years): 30\nInterest rate (%): 6\nFirst payment date: 1/15/2025"
                + "\n\n------------------\n\nMonthly payment: $1,199.10\nYearly payment: $14,389.21\n"
                + "Total payment: $431,676.38\nPayoff date: 1/15/2055", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutOpensAbbAndBackKeepsTheCalculator() {
        Screens.tap(calc.aboutLayout);
        assertEquals(Abb.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        calc.onBackPressed();
        // Back on the calculator moves the task to the background instead of finishing, unlike
        // Abb, whose back finishes and starts the calculator.
        assertTrue(shadowOf(calc).isTaskMovedToBack());
    }

    @Test
    public void bannerFollowsTheActivity() {
        // Runs the posted kind-21 DelayedTask that creates the banner and adds it to adContainer,
        // so adView exists only after this idle.
        Screens.idle();
        assertSame(calc.adView, calc.adContainer.getChildAt(0));
        // AdCore records pause, resume and destroy as flags, so each lifecycle step of the
        // activity can be checked on it.
        AdCore core = calc.adView.controller.core;
        controller.pause();
        assertTrue(core.paused);
        controller.resume();
        assertFalse(core.paused);
        controller.pause().stop().destroy();
        assertTrue(core.destroyed);
    }

    /**
     * A subclass that reports another package name; the test below expects its create to throw
     * NullPointerException.
     */
    public static class Renamed extends MortgageCalculator {
        @Override
        public String getPackageName() {
            return "com.example.other";
        }
    }

    @Test
    public void integrityChecksStopTheCalculator() throws Exception {
        // calc is the normally built screen. The 100 ms sleep gives work outside the main looper
        // time to post, and the idle then runs the signature check's kind-20 task, which is
        // expected to have finished calc under Robolectric.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(Renamed.class).create());
        Thread.sleep(100);
        Screens.idle();
        assertTrue("the signature check's task closes the screen", calc.isFinishing());
    }
}
