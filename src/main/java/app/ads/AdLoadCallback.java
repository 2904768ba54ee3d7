/*
 * Receives the outcome of an app-open ad load for AppOpenAdManager. Both outcomes clear its
 * loading flag so a later loadAd can run again. Success also stores the ad and stamps its load
 * time for the availability check.
 */
package app.ads;

import android.util.Log;

import java.util.Date;

import adcallbacks.LoadCallback;
import adinternal.LoadedAd;
import adkit.LoadFailure;

public final class AdLoadCallback extends LoadCallback
{
  public final AppOpenAdManager manager;

  public AdLoadCallback(AppOpenAdManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onAdFailedToLoad(LoadFailure error) {
    this.manager.loading = false;
    Log.d("ADOnStartManage", "onAdFailedToLoad: " + error.message);
  }

  @Override
  public final void onAdLoaded(Object obj) {
    LoadedAd loadedAd = (LoadedAd) obj;
    this.manager.ad = loadedAd;
    this.manager.loading = false;
    this.manager.loadTime = (new Date()).getTime();
    Log.d("ADOnStartManage", "onAdLoaded.");
  }
}
