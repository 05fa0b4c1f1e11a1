/*
 * Shows the about screen in portrait, showing the app's version name and wiring each link row to
 * an AbbTouchListener whose integer index picks the action. onCreate loads the link URLs from
 * string resources into public fields and stores the activity in self, so listeners built with
 * this activity can reach them. Pressing back closes this screen and opens the calculator screen.
 */
package com.valrolio.mortgagecalculator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.VersionClickListener;

import app.support.AbbTouchListener;

// This class shows the about screen
public class Abb extends Activity {

	/**
	 * Row views found in onCreate; each one gets its own AbbTouchListener, indexed 0 to 6.
	 */
	public RelativeLayout shareLayout, youtubeLayout, facebookLayout, instagramLayout, twitterLayout, paintLayout, adsLayout;
	public TextView versionText;

	/**
	 * Filled from string resources in onCreate, before any listener is attached.
	 */
	public String youtubeUrl, instagramUrl,twitterUrl, facebookUrl,paintUrl;
	/**
	 * Stays null if the package lookup below fails.
	 */
	public String versionName;
	public final String proPackageName = "com.acmeapps.mortgagecalculatorpro";
	/**
	 * Set to this at the start of onCreate, after super.onCreate.
	 */
	public Abb self;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abb);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		self = this;

		// The field names and resource ids do not pair up one to one by name, so go by the
		// resource id when changing a link.
		youtubeUrl = this.getString(R.string.stubi);
		facebookUrl = this.getString(R.string.kidsurl);
		twitterUrl = this.getString(R.string.strtwit);
		paintUrl = this.getString(R.string.spaint);
		instagramUrl = this.getString(R.string.sinst);

		shareLayout = (RelativeLayout) findViewById(R.id.layshrapp);
		youtubeLayout = (RelativeLayout) findViewById(R.id.laytube);
		facebookLayout = (RelativeLayout) findViewById(R.id.layface);
		instagramLayout = (RelativeLayout) findViewById(R.id.layinsta);
		twitterLayout = (RelativeLayout) findViewById(R.id.laytwit);
		adsLayout = (RelativeLayout) findViewById(R.id.layadsab);
		// Listener indices do not follow layout order: YouTube 0, Facebook 1, Instagram 2, Twitter
		// 3, share 4, ads 5, paint 6.
		paintLayout = (RelativeLayout) findViewById(R.id.laypaint);

		// Get version
		versionText = (TextView) findViewById(R.id.txtvers);
		// On NameNotFoundException the version text keeps its layout value, the stack trace is
		// printed and setup goes on to attach the listeners.
		try {
			versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			versionText.setText("V " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Version click listener
		versionText.setOnClickListener(new VersionClickListener(5,this));

		// Set video tutorial button click
		youtubeLayout.setOnTouchListener(new AbbTouchListener(0,this));

		// Set facebook button click
		facebookLayout.setOnTouchListener(new AbbTouchListener(1,this));

		// Set twitter button click
		twitterLayout.setOnTouchListener(new AbbTouchListener(3,this));

		// Set instagram button click
		instagramLayout.setOnTouchListener(new AbbTouchListener(2,this));

		// Set share app button click
		shareLayout.setOnTouchListener(new AbbTouchListener(4,this));

		// Set ads button click
		adsLayout.setOnTouchListener(new AbbTouchListener(5,this));

		// Set paint apps button click
		paintLayout.setOnTouchListener(new AbbTouchListener(6,this));
	}

	@Override
	public final void onBackPressed() {
		// Finishing first keeps the about screen off the back stack, and a new calculator activity
		// is started rather than returning to an earlier one.
		finish();
		startActivity(new Intent(this, MortgageCalculator.class));
	}

}
