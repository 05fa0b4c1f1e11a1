/*
 * Main calculator screen: binds the input fields, result views and button rows, whose
 * CalculatorTouchListener indices select clear (0), calculate (1), the three date fields (2 to 4),
 * about (5) and share (6). Before the UI is wired, onCreate compares MD5 hex digests of the
 * package name and of a resource-derived string against expected values; one mismatch schedules a
 * repeating UiPostTask, the other throws. It then runs a consent request on a background executor,
 * starts the ads SDK and posts banner loading. The pause, resume and destroy callbacks pass on to
 * the banner's core when one exists, and loadAdForm builds a consent form in a WebView on the main
 * thread.
 */
package com.valrolio.mortgagecalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.DelayedTask;
import androidx.appcompat.widget.FormBuilder;
import androidx.appcompat.widget.FormFactory;

import consent.ConsentListener;

import request.ConsentRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Timer;

import logging.AdLogger;

import app.support.AdInitCallback;
import app.support.CalculatorTouchListener;
import app.support.ConsentFormHandler;
import app.support.UiPostTask;

import adconsent.AdComponent;
import adconsent.AdForm;
import adconsent.AdFormComponent;
import adconsent.AdSdk;
import adconsent.AdsUtil;
import adconsent.FormLoadCallback;
import adconsent.FormLoadError;
import adconsent.FormPresenter;
import adconsent.WebViewClientImpl;

import banner.BannerView;
import banner.BannerViewBase;

import adclient.AdController;
import adclient.AdCore;

import executors.ExecutorHolder;

import tasks.ConsentTask;

import ads.AdsInitializer;

@SuppressLint("NewApi")
public class MortgageCalculator extends Activity {
	/**
	 * Used as the zero for compareTo results and the counter's start.
	 */
	public static final int ZERO = 0;

	/**
	 * Bound in onCreate; the listeners receive this activity and work through these public fields.
	 */
	public EditText termInput, interestRateInput, purchasePriceInput, dayInput, monthInput, yearInput;
	public String interestText, taxText, insuranceText, downPaymentText;
	public String monthText, dayText, yearText;
	public TextView monthlyPaymentView, yearlyPaymentView, totalPaymentView, payoffDateView;

	/**
	 * Hash strings computed in onCreate; the three package parts join to form the expected package
	 * name.
	 */
	public String dateStr1, dateStr2, dateStr3, packagePrefix, packageMiddle, packageSuffix, expectedPackageHash, packageHash, signatureHash;
	// instance variables
	public String termYears;
	public String amountText, startDate, monthlyPayment, yearlyPayment, totalPayment, shareText;
	public String monthHint, dayHint, yearHint;

	/**
	 * Starts empty rather than null.
	 */
	public String payoffDate = "";
	// handler
	public final Handler uiHandler = new Handler();
	/**
	 * Appended to a fixed 32-character hex constant to form the 64-character value signatureHash
	 * is compared with.
	 */
	public final String secretSalt = "a3b7922a06cf91d67edab9498f4509ef";
	public Boolean enabled = true;
	public int counter = ZERO;
	// Ads
	public FrameLayout adContainer;
	/**
	 * May stay null; every lifecycle method checks it before touching its controller.
	 */
	public BannerView adView;

	public MortgageCalculator self;

	public RelativeLayout calculateLayout, clearLayout, shareResultsLayout, aboutLayout;
	// Timer elements
	public final Timer timer = new Timer();

	// Task for the timer
	public UiPostTask checkTask;

	// Consent elements
	public AdComponent adSdkHolder;

	// Titles
	public String purchasePriceLabel, mortgageTermLabel, interestRateLabel, firstPaymentDateLabel, totalMonthlyLabel, totalYearlyLabel, totalPaymentLabel, payoffDateLabel;

	/**
	 * The formatter is created and not kept.
	 */
	public MortgageCalculator() {
		new SimpleDateFormat("mm/dd/yyyy");
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		self = this;

		packagePrefix = "com.acme";
		packageMiddle = "apps";
		packageSuffix = ".mortgagecalculator";
		// MD5 of the joined parts, compared below with the MD5 of getPackageName().
		expectedPackageHash = md5(packagePrefix + packageMiddle + packageSuffix);

		packageHash = md5(getPackageName());
		// Two 32-character MD5 hex digests joined, so signatureHash is 64 characters: one of the
		// app name plus a fixed ad-unit string, one of the package name.
		signatureHash = md5(self.getString(R.string.app_name)+"ca-app-pub-0000000000000000/0000000000")+md5(self.getPackageName());
		// Start the check task when the signature hash does not match
		if (signatureHash.compareTo("e7f31bc24996afd9a336b2be3b07f00a" + secretSalt)!=ZERO) {
			checkTask = new UiPostTask(self);
			// 0x0A is 10, so the task first runs after 10 ms and then every 10 ms.
			timer.schedule(checkTask, 0x0A, 0x0A);
		}

		// Get Localized Strings
		monthHint = this.getString(R.string.strmm);
		dayHint = this.getString(R.string.strdd);
		yearHint = this.getString(R.string.stryy);

		//Get Titles
		purchasePriceLabel = this.getString(R.string.spurprice);
		mortgageTermLabel = this.getString(R.string.smorterm);
		interestRateLabel = this.getString(R.string.sinterate);
		firstPaymentDateLabel = this.getString(R.string.sfrstdtpay);
		totalMonthlyLabel = this.getString(R.string.stotmnth);
		totalYearlyLabel = this.getString(R.string.stotyrpay);
		totalPaymentLabel = this.getString(R.string.stotpay);
		payoffDateLabel = this.getString(R.string.spyofdt);

		// Package verification
		if (packageHash.compareTo(expectedPackageHash)!=ZERO) {
			// throw null raises a NullPointerException, so a package mismatch ends onCreate before
			// consent, ads or any view is set up.
			throw null;
		}

		//Initialize the consent form
		ConsentRequest paramsBuilder = new ConsentRequest();
		paramsBuilder.underAgeTag = false;
		// The second request is built from the first, which carries underAgeTag set to false.
		ConsentRequest params = new ConsentRequest(paramsBuilder);

		adSdkHolder = AdSdk.from(this).consentProvider.get();
		ConsentFormHandler formHandler = new ConsentFormHandler(this);
		ConsentListener loadFailureListener = new ConsentListener();
		ExecutorHolder consentExecutor = adSdkHolder.executorHolder;
		// The consent task runs on the holder's executor rather than the main thread, so onCreate
		// does not wait for it.
		consentExecutor.executor.execute(new ConsentTask(consentExecutor, this, params, formHandler, loadFailureListener));

		// Initialize the ads SDK
		AdsInitializer.initialize(self, new AdInitCallback(1));

		//Load ad
		adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		// view.post defers the banner load to the UI thread once the container is attached, after
		// the layout is set.
		adContainer.post(new DelayedTask(21,this));

		// Buttons
		calculateLayout = (RelativeLayout) findViewById(R.id.laycalc);
		clearLayout = (RelativeLayout) findViewById(R.id.layclr);
		shareResultsLayout = (RelativeLayout) findViewById(R.id.layshres);
		aboutLayout = (RelativeLayout) findViewById(R.id.layabb);


		purchasePriceInput = (EditText) findViewById(R.id.editText1);

		monthInput = (EditText) findViewById(R.id.edtmnth);
		dayInput = (EditText) findViewById(R.id.edtdays);
		yearInput = (EditText) findViewById(R.id.edtyers);
		interestRateInput = (EditText) findViewById(R.id.editText3);
		termInput = (EditText) findViewById(R.id.editText4);
		monthlyPaymentView = (TextView) findViewById(R.id.TextView02);
		yearlyPaymentView = (TextView) findViewById(R.id.TextView04);
		totalPaymentView = (TextView) findViewById(R.id.textView6);
		payoffDateView = (TextView) findViewById(R.id.textView7);

		// This is the button to pop up the share menu
		shareResultsLayout.setEnabled(false);
		// Share starts disabled with an alternate background.
		shareResultsLayout.setBackgroundResource(R.drawable.shrresk);

		// These are the date inputs
		monthInput.setOnTouchListener(new CalculatorTouchListener(this,2));
		dayInput.setOnTouchListener(new CalculatorTouchListener(this,3));
		yearInput.setOnTouchListener(new CalculatorTouchListener(this,4));

		// This is the "about us" button
		aboutLayout.setOnTouchListener(new CalculatorTouchListener(this,5));
		// This is the button to pop up the share menu
		shareResultsLayout.setOnTouchListener(new CalculatorTouchListener(this,6));
		// CLEAR_BTN Button
		clearLayout.setOnTouchListener(new CalculatorTouchListener(this,0));
		// CALCULATE Button
		calculateLayout.setOnTouchListener(new CalculatorTouchListener(this,1));
	}

	@Override
	public final void onDestroy() {
		// Reads the field once into a local before the null check.
		BannerViewBase bannerView = this.adView;
		if (bannerView != null) {
			AdController controller = bannerView.controller;
			try {
				AdCore core = controller.core;
				if (core != null) {
					// The core is destroyed before super.onDestroy; a RemoteException is logged
					// and not rethrown, so destruction still completes.
					core.destroy();
				}
			} catch (RemoteException e) {
				AdLogger.logException(e);
			}
		}
		super.onDestroy();
	}

	@Override
	public final void onBackPressed() {
		// The task moves to the background instead of finishing, so the activity and its entered
		// values stay alive.
		moveTaskToBack(true);
	}

	@Override
	public final void onPause() {
		// The banner is paused before super.onPause, mirroring onResume, which resumes it after
		// super.onResume.
		BannerViewBase bannerView = this.adView;
		if (bannerView != null) {
			AdController controller = bannerView.controller;
			try {
				AdCore core = controller.core;
				if (core != null) {
					core.pause();
				}
			} catch (RemoteException e) {
				AdLogger.logException(e);
			}
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		BannerViewBase bannerView = this.adView;
		if (bannerView != null) {
			AdController controller = bannerView.controller;
			try {
				AdCore core = controller.core;
				if (core != null) {
					core.resume();
				}
			} catch (RemoteException e) {
				AdLogger.logException(e);
			}
		}
	}

	/**
	 * Changes the caller's array: termYears is added to index 2 and the three parts are joined
	 * with slashes. With parts {4, 9, 100} and termYears "30", index 2 becomes 130 and the result
	 * is "4/9/130". A termYears that does not parse as an int throws NumberFormatException.
	 */
	public final String formatPayoffDate(int[] dateparts) {
		// Update the year
		dateparts[2] += Integer.parseInt(termYears);
		// Create the new date string
		String formattedDate = new String(dateparts[0] + "/" + dateparts[1] + "/" + dateparts[2]);
		System.out.println("Payoff" + formattedDate);
		return formattedDate;
	}

	// Utility to obtain the hash for a string
	public static String md5(String input) {
		// Returns the lowercase hex MD5 of the input's bytes in the platform default charset, 32
		// characters long; returns null if MD5 is unavailable.
		MessageDigest md5Digest = null;
		try {
			md5Digest = MessageDigest.getInstance("MD5");
			return getBytesString(md5Digest.digest(input.getBytes()));
		} catch (NoSuchAlgorithmException e1) {
		}
		return null;
	}

	// Utility to convert a byte array to a hex string
	private static String getBytesString(byte digestBytes[]) {
		StringBuffer hexString = new StringBuffer();
		int j = digestBytes.length;
		String s;
		for (int i = 0; j > i; i++) {
			// Masking with 0xff maps the signed byte to 0 to 255, so negative bytes do not print
			// as long sign-extended hex.
			int k = digestBytes[i] & 0xff;
			// OR with 0x100 forces three hex digits and substring(1, 3) keeps the last two, giving
			// a leading zero: byte 0x0A gives 266, "10a", then "0a".
			s = Integer.toHexString(k|0x100).substring(1, 3);
			hexString.append(s);
		}
		return hexString.toString();
	}

	/**
	 * Must run on the main thread; the form component is fetched before the thread check, so that
	 * lookup runs even when the check then throws IllegalStateException.
	 */
	public final void loadAdForm() {
		ConsentFormHandler formHandler = new ConsentFormHandler(this);
		ConsentListener loadFailureListener = new ConsentListener();
		AdFormComponent formComponent = AdSdk.from(this).formProvider.get();
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		AdForm form = formComponent.formRef.get();
		// With no form available, the load-failure listener gets the error and the method returns
		// without loading anything.
		if (form == null) {
			loadFailureListener.onConsentFormLoadFailure(new FormLoadError("No available form can be built.", 3).toError());
			return;
		}
		// The builder receives the form, and the presenter from FormFactory then gets a new
		// WebView from its factory.
		FormBuilder formBuilder = formComponent.builderProvider.get();
		formBuilder.form = form;
		FormPresenter formPresenter = new FormFactory(formBuilder.sdk, form).holder.get();
		formPresenter.webView = formPresenter.webViewFactory.create();
		// The view is transparent, so the page background shows through.
		formPresenter.webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings settings = formPresenter.webView.getSettings();
		// The form page is loaded as HTML with JavaScript enabled, and a WebViewClientImpl bound
		// to the same WebView.
		settings.setJavaScriptEnabled(true);
		formPresenter.webView.setWebViewClient(new WebViewClientImpl(formPresenter.webView));
		// The callback is set before loading starts, so load results reach formHandler or
		// loadFailureListener.
		formPresenter.loadCallback.set(new FormLoadCallback(formHandler, loadFailureListener));
		// The form's baseUrl makes relative references in its HTML resolve against it.
		formPresenter.webView.loadDataWithBaseURL(formPresenter.form.baseUrl, formPresenter.form.html, "text/html", "UTF-8", null);
		// DelayedTask 15 runs on the main handler 10000 ms (10 s) after the load starts.
		AdsUtil.mainHandler.postDelayed(new DelayedTask(15,formPresenter), 10000);
	}
}
