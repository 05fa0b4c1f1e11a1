/*
 * Splash screen: sets its layout, starts a SplashTimer of 5000 ms (5 s) and keeps the progress
 * bar.
 */
package com.valrolio.mortgagecalculator;

import android.os.Bundle;
import android.widget.ProgressBar;

import base.BaseActivity;

import app.support.SplashTimer;

public class Splash extends BaseActivity {
	public static final int ZERO = 0;
	/**
	 * Starts at ZERO.
	 */
	public int progress = ZERO;
	public ProgressBar loadingBar;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		// set the timer
		new SplashTimer(this, 5000).start();

		// Get the progress bar
		loadingBar = (ProgressBar) findViewById(R.id.prgLoading);
	}
}
