/*
 * Handles touches on the mortgage calculator screen, with kind choosing the control. Kind 0 clears
 * inputs and results, 1 calculates, 2 to 4 empty a date field still showing its hint, 5 opens Abb,
 * and any other kind shares. Calculate copies the inputs into string fields on the
 * MortgageCalculator, computes the payment, and writes formatted results to both fields and views.
 * Share builds its text from those same fields and views. Share is enabled only after a Calculate
 * succeeds.
 */
package app.support;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrolio.mortgagecalculator.Abb;
import com.valrolio.mortgagecalculator.MortgageCalculator;
import com.valrolio.mortgagecalculator.R;

import java.text.NumberFormat;
import java.util.StringTokenizer;

public final class CalculatorTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MortgageCalculator calculator;

    public CalculatorTouchListener(MortgageCalculator calculator, int kind) {
        this.kind = kind;
        this.calculator = calculator;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MortgageCalculator activity = this.calculator;
        switch (this.kind) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.clearLayout.setBackgroundResource(R.drawable.clrk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.clearLayout.setBackgroundResource(R.drawable.clr);
                    // The date fields go back to their hint texts rather than to empty; cases 2 to
                    // 4 test for exactly those texts to empty the field on the next touch.
                    activity.monthInput.setText(activity.monthHint);
                    activity.dayInput.setText(activity.dayHint);
                    activity.yearInput.setText(activity.yearHint);
                    activity.purchasePriceInput.setText("");
                    activity.termInput.setText("");
                    activity.interestRateInput.setText("");
                    activity.monthlyPaymentView.setText("");
                    activity.yearlyPaymentView.setText("");
                    activity.totalPaymentView.setText("");
                    activity.payoffDateView.setText("");
                    // A disabled view does not pass touches to its OnTouchListener, so this stops
                    // the Share case until Calculate succeeds again.
                    activity.shareResultsLayout.setEnabled(false);
                    activity.shareResultsLayout.setBackgroundResource(R.drawable.shrresk);
                }
                // Returning true consumes the gesture, so the view keeps getting events up to the
                // UP that runs the action.
                return true;

            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.calculateLayout.setBackgroundResource(R.drawable.calck);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.calculateLayout.setBackgroundResource(R.drawable.calc);
                    // Any exception below, such as empty or non-numeric input or fewer than three
                    // date parts, is swallowed: the previous results stay on screen and Share is
                    // disabled until a calculation completes.
                    try {
                        activity.amountText = activity.purchasePriceInput.getText().toString();
                        activity.termYears = activity.termInput.getText().toString();
                        activity.interestText = activity.interestRateInput.getText().toString();
                        activity.monthText = activity.monthInput.getText().toString();
                        activity.dayText = activity.dayInput.getText().toString();
                        activity.yearText = activity.yearInput.getText().toString();
                        // Joining with slashes and tokenizing again skips empty parts: a month of
                        // 1, empty day and year 2024 give "1//2024" with only two tokens. Tokens
                        // beyond the third are ignored.
                        String startDate = activity.startDate = activity.monthText + "/" + activity.dayText + "/" + activity.yearText;
                        int[] dateParts = new int[3];
                        StringTokenizer tokenizer = new StringTokenizer(startDate, "/");
                        for (int index = 0; index < 3; index++) {
                            dateParts[index] = Integer.parseInt(tokenizer.nextToken());
                        }
                        double principal = Double.parseDouble(activity.amountText);
                        double annualRate = Double.parseDouble(activity.interestText);
                        double years = Double.parseDouble(activity.termYears);
                        // Example: 6 percent a year gives 6 / 100 / 12 = 0.005 a month, and a
                        // 30-year term gives 360 months.
                        double monthlyRate = annualRate / 100.0 / 12.0;
                        double months = years * 12.0;
                        // Annuity formula for the monthly payment; with no interest the principal is
                        // split evenly over the months.
                        double payment = monthlyRate == 0.0 ? principal / months
                                : principal * monthlyRate / (1.0 - Math.pow(monthlyRate + 1.0, -months));
                        // The currency format follows the device's default locale, so symbol and
                        // separators vary.
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                        activity.monthlyPayment = currencyInstance.format(payment).toString();
                        activity.yearlyPayment = currencyInstance.format(12.0 * payment).toString();
                        activity.totalPayment = currencyInstance.format(payment * months).toString();
                        // formatPayoffDate receives the parts in the order they were joined:
                        // month, day, year.
                        activity.payoffDate = activity.formatPayoffDate(dateParts);
                        activity.monthlyPaymentView.setText(activity.monthlyPayment);
                        activity.yearlyPaymentView.setText(activity.yearlyPayment);
                        activity.totalPaymentView.setText(activity.totalPayment);
                        activity.payoffDateView.setText(activity.payoffDate);
                        ((InputMethodManager) activity.getSystemService("input_method"))
                                .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        activity.shareResultsLayout.setEnabled(true);
                        activity.shareResultsLayout.setBackgroundResource(R.drawable.shrres);
                    } catch (Exception ignored) {
                        activity.shareResultsLayout.setEnabled(false);
                        activity.shareResultsLayout.setBackgroundResource(R.drawable.shrresk);
                    }
                }
                return true;

            case 2:
                // Cases 2 to 4 return false so the text field still gets the touch for focus and
                // cursor placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN && activity.monthInput.getText().toString().equals(activity.monthHint)) {
                    activity.monthInput.setText("");
                }
                return false;

            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN && activity.dayInput.getText().toString().equals(activity.dayHint)) {
                    activity.dayInput.setText("");
                }
                return false;

            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN && activity.yearInput.getText().toString().equals(activity.yearHint)) {
                    activity.yearInput.setText("");
                }
                return false;

            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.aboutLayout.setBackgroundResource(R.drawable.abbk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.aboutLayout.setBackgroundResource(R.drawable.abb);
                    // Opens Abb with request code 0, using activity.self as the intent's context.
                    activity.startActivityForResult(new Intent(activity.self, Abb.class), 0);
                }
                return true;

            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.shareResultsLayout.setBackgroundResource(R.drawable.shrresk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.shareResultsLayout.setBackgroundResource(R.drawable.shrres);
                    // The amount, term, rate and start date are the ones stored at the last
                    // Calculate press, so they match the results shown.
                    activity.shareText = activity.purchasePriceLabel + " " + activity.amountText + "\n"
                            + activity.mortgageTermLabel + " " + activity.termYears + "\n"
                            + activity.interestRateLabel + " " + activity.interestText + "\n"
                            + activity.firstPaymentDateLabel + " " + activity.startDate
                            + "\n\n------------------\n\n"
                            + activity.totalMonthlyLabel + " " + activity.monthlyPaymentView.getText().toString() + "\n"
                            + activity.totalYearlyLabel + " " + activity.yearlyPaymentView.getText().toString() + "\n"
                            + activity.totalPaymentLabel + " " + activity.totalPaymentView.getText().toString() + "\n"
                            + activity.payoffDateLabel + " " + activity.payoffDateView.getText().toString();
                    // A fresh chooser is shown on each share; the subject and text extras carry
                    // the title and the labelled results.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Mortgage Calculator");
                    intent.putExtra("android.intent.extra.TEXT", activity.shareText);
                    activity.startActivity(Intent.createChooser(intent, "Mortgage Calculator"));
                }
                return true;
        }
    }
}
