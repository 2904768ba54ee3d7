/*
 * Holds the single cached app-open ad and its state flags, which AdLoadCallback and
 * FullScreenAdCallback write directly. loadAd starts at most one request at a time and skips
 * loading while a fresh ad is cached. The request runs on the background executor when both
 * switches allow it, and otherwise through a directly built loader; the result arrives in
 * AdLoadCallback.
 */
package app.ads;

import android.app.Activity;

import java.util.Date;

import adchecks.Checks;
import adconfig.ConfigStore;
import adinternal.AppOpenAdLoader;
import adinternal.BackgroundExecutors;
import adinternal.FlagRegistry;
import adinternal.LoadedAd;
import adinternal.Switches;
import adkit.Request;
import adtasks.BackgroundLoadTask;
import requests.RequestBuilder;

public final class AppOpenAdManager
{
  public LoadedAd ad;
  public boolean loading;
  public boolean showing;
  public long loadTime;

  public AppOpenAdManager() {
    this.ad = null;
    this.loading = false;
    this.showing = false;
    this.loadTime = 0;
  }

  // A loaded ad counts as available for four hours.
  public final boolean isAdAvailable() {
    // With ad null this is false whatever loadTime holds; 14400000 ms is 4 × 3600 × 1000.
    return this.ad != null && (new Date()).getTime() - this.loadTime < 14400000;
  }

  public final void loadAd(Activity activity) {
    try {
    if (this.loading || this.isAdAvailable()) {
      return;
    }
    // Set before the request starts, so repeat calls return early until a callback clears it.
    this.loading = true;
    Request request = new Request(new RequestBuilder(15));
    AdLoadCallback listener = new AdLoadCallback(this);
    if (activity == null) {
      throw new NullPointerException("Context cannot be null.");
    }
    Checks.ensureReady();
    FlagRegistry.initialize(activity);
    if ((Boolean) Switches.backgroundLoading.value() && ((Boolean) ConfigStore.instance.flagValues.read(FlagRegistry.backgroundLoadFlag)).booleanValue()) {
      BackgroundExecutors.executor.execute(new BackgroundLoadTask(activity, request, listener));
    } else {
      AppOpenAdLoader loader = new AppOpenAdLoader(activity, "YOUR_APP_OPEN_AD_UNIT_ID", request.params, 1, listener);
      loader.load();
    }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

/**
 * Rethrows t unchanged without a throws clause; the cast to T is unchecked and erased, so nothing
 * is wrapped.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
