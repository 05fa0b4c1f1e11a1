/*
 * Tracks the most recently started activity and, each time the process as a whole comes to the
 * foreground, asks an AppOpenAdManager to show an ad over that activity. It registers itself both
 * for per-activity callbacks and as a process lifecycle observer, and starts the ads SDK once at
 * launch. currentActivity is the shared state: onActivityStarted writes it and the process-level
 * onStart reads it.
 */
package com.valrolio.mortgagecalculator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import callback.AdShowCallback;

import ads.AdsInitializer;

import app.support.AdInitCallback;
import app.support.AppOpenAdManager;

public class MortGCle extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

	/**
	 * Not replaced while the manager reports an ad is showing, so starts during an ad leave the
	 * earlier activity in place.
	 */
	public Activity currentActivity;
	public AppOpenAdManager appOpenAdManager;

	@Override
	public final void onCreate() {
		super.onCreate();

		// Registering here makes onActivityStarted fire for every activity of the app.
		this.registerActivityLifecycleCallbacks(this);

		AdsInitializer.initialize(this, new AdInitCallback(0));

		// Process-level lifecycle: onStart below fires when the app as a whole enters the
		// foreground, not per activity.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

		appOpenAdManager = new AppOpenAdManager();
	}

	@Override
	public final void onCreate(LifecycleOwner owner) {}

	/**
	 * The callback is given the same manager instance it reports back to.
	 */
	@Override
	public final void onStart(LifecycleOwner owner) {
		// show the ad
		appOpenAdManager.showAdIfAvailable(currentActivity, new AdShowCallback(appOpenAdManager));
	}

	@Override
	public final void onStop(LifecycleOwner owner) {}

	@Override
	public final void onResume(LifecycleOwner owner) {}

	@Override
	public final void onPause(LifecycleOwner owner) {}


	@Override
	public final void onDestroy(LifecycleOwner owner) {
		// Detaches this observer from the lifecycle that is being destroyed.
		owner.getLifecycle().removeObserver(this);
	}


	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {}

	@Override
	public final void onActivityStarted(Activity activity) {
		// Reads the manager's flag, so appOpenAdManager must already exist when activities start.
		if (!appOpenAdManager.isShowingAd) {
			currentActivity = activity;
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {}

	@Override
	public final void onActivityPaused(Activity activity) {}

	@Override
	public final void onActivityStopped(Activity activity) {}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

	@Override
	public final void onActivityDestroyed(Activity activity) {}

}
