/*
 * Keeps at most one loaded app-open ad and shows it over an activity. loadAd starts a load unless
 * one is in progress or a fresh ad is held, and hands the result to an AppOpenLoadListener built
 * with this manager. showAdIfAvailable either shows the held ad, wiring an AppOpenContentListener
 * into its content callback, or reports completion at once and starts a new load. This class only
 * ever sets isLoadingAd and isShowingAd to true. Clearing them and storing appOpenAd and loadTime
 * is left to code that holds this manager.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import adsdk.AdExecutors;
import adsdk.AdFlag;
import adsdk.AdFlags;
import adsdk.AdService;
import adsdk.AppOpenAdLoader;
import adsdk.ContentCallbackBridge;
import adsdk.ErrorLogger;
import adsdk.FeatureSwitches;
import adsdk.LoadedAppOpenAd;
import adsdk.ParcelHelper;

import callbacks.SwitchCallback;

import consent.ThreadChecks;

import flags.FlagRegistry;

import loading.BackgroundAppOpenLoad;

import request.AdRequestData;

import wrapping.BinderWrapper;

public final class AppOpenAdManager {
    public LoadedAppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    public long loadTime = 0;

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        // Worked numbers: 4 * 3600000 = 14,400,000 ms. An ad loaded 14,340,000 ms ago passes and
        // one loaded 14,400,000 ms ago fails. A null appOpenAd fails whatever loadTime holds.
        return appOpenAd != null && (new Date().getTime() - loadTime) < (4 * 3600000);
    }

    public final void loadAd(Context context) {
        // Returning here keeps one load in flight at a time and keeps a still-fresh ad from being
        // replaced.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        SwitchCallback requestBuilder = new SwitchCallback(13);
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        AppOpenLoadListener loadCallback = new AppOpenLoadListener(this);
        // The null check runs after isLoadingAd is set, so a null context throws with isLoadingAd
        // left true.
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        ThreadChecks.checkMainThread();
        AdFlags.init(context);
        // The load runs on the background executor only when both the feature switch and the
        // registered background-load flag are on; otherwise the loader is created and started on
        // this thread.
        if (FeatureSwitches.backgroundLoading.get()) {
            AdFlag backgroundLoadFlag = AdFlags.backgroundLoadFlag;
            if (FlagRegistry.instance.values.get(backgroundLoadFlag)) {
                AdExecutors.background.execute(new BackgroundAppOpenLoad(context, adRequest, loadCallback));
                return;
            }
        }
        new AppOpenAdLoader(context, "ca-app-pub-0000000000000000/0000000000", adRequest.params, 1, loadCallback).load();
    }

    public final void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        // A repeat call while an ad is showing returns without calling the completion listener.
        if (isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The listener is told the show is complete before the new load starts, so the caller
            // goes on without waiting for an ad.
            onShowAdCompleteListener.onShowAdComplete();
            loadAd(activity);
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");
        LoadedAppOpenAd loadedAd = appOpenAd;
        AppOpenContentListener fullScreenContentCallback = new AppOpenContentListener(activity, this, onShowAdCompleteListener);
        // The content listener is attached and isShowingAd is set before the remote call, so a
        // repeat call during the transaction is refused.
        loadedAd.contentCallback.listener = fullScreenContentCallback;
        isShowingAd = true;
        try {
            AdService service = loadedAd.service;
            BinderWrapper activityWrapper = new BinderWrapper(activity);
            ContentCallbackBridge contentCallback = loadedAd.contentCallback;
            // The activity and the content callback are written as binders, in that order, and
            // sent as transaction 4. A RemoteException is only logged and leaves isShowingAd true.
            Parcel parcel = service.obtainParcel();
            ParcelHelper.writeBinder(parcel, activityWrapper);
            ParcelHelper.writeBinder(parcel, contentCallback);
            service.transact(parcel, 4);
        } catch (RemoteException e) {
            ErrorLogger.log(e);
        }
    }
}
