/*
 * Shows an app-open ad each time the whole app comes to the foreground, and keeps track of which
 * activity to show it over. The process lifecycle observer calls onMoveToForeground on ON_START,
 * and the activity callbacks update currentActivity between those events. The manager's showing
 * flag is shared by both paths: it blocks a second show and stops currentActivity from changing
 * while an ad is up.
 */
package com.Valrolio.astrotimecompass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenAdManager;
import app.ads.FullScreenAdCallback;
import app.ads.NoOpAdCallback;
import app.ipc.ParcelUtils;

import adinternal.LoadedAd;

import callbacks.ShowAdCompleteListener;

import n2.b_2;

import p2.c3_2;
import p2.g_2;

import s2.w_2;

public class AstroCle extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Created in onCreate and read without a null check by both callbacks below.
     */
    public AppOpenAdManager adManager;
    public Activity currentActivity;

    /**
     * Show Google Ad on start of app.
     * */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Three outcomes: skip if an ad is already up, start a load if none is ready, otherwise
        // show the loaded ad over the current activity.
        AppOpenAdManager manager = adManager;
        Activity activity = currentActivity;
        ShowAdCompleteListener completeListener = new ShowAdCompleteListener(manager);
        if (manager.showing) {
            Log.d("ADOnStartManage", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("ADOnStartManage", "The app open ad is not ready yet.");
            // Only starts a load; the ad waits for the next foreground event before it is shown.
            manager.loadAd(activity);
        } else {
            Log.d("ADOnStartManage", "Will show ad.");
            LoadedAd appOpenAd = manager.ad;
            FullScreenAdCallback callback = new FullScreenAdCallback(manager, completeListener, activity);
            // The callback is attached before showing is set and the show call is made, so events
            // from the show reach the manager.
            appOpenAd.b.a = callback;
            // Set before the remote call so an ON_START that arrives during the call takes the
            // first branch and does not show a second ad.
            manager.showing = true;
            try {
                p2.a service = appOpenAd.a;
                b_2 wrappedActivity = new b_2(activity);
                g_2 callbackHolder = appOpenAd.b;
                // The wrapped activity goes into the parcel first and the callback holder second.
                Parcel parcel = service.W();
                ParcelUtils.writeInterface(parcel, wrappedActivity);
                ParcelUtils.writeInterface(parcel, callbackHolder);
                service.Y(parcel, 4);
            } catch (RemoteException e) {
                c3_2.g(e);
                // No callback follows a failed show call, so the flag is cleared here.
                manager.showing = false;
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
        w_2.o(this, new NoOpAdCallback(0));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // onMoveToForeground reads this field without a null check, so it must be assigned here.
        adManager = new AppOpenAdManager();
    }
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityDestroyed(Activity activity) {}
    @Override
    public final void onActivityPaused(Activity activity) {}
    @Override
    public final void onActivityResumed(Activity activity) {}
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityStopped(Activity activity) {}
    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, a newly started activity does not replace the one the ad was
        // shown over.
        if (!adManager.showing) {
            this.currentActivity = activity;
        }
    }
}
