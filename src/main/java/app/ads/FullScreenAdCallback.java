/*
 * Reacts to the display of an app-open ad for AppOpenAdManager. A failed show and a dismissal both
 * drop the used ad and clear showing. Both then load a replacement using the activity given at
 * construction; a successful show only logs.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import adkit.ErrorInfo;
import adlisteners.AdShowListener;
import adsupport.FullScreenCallback;

public final class FullScreenAdCallback extends FullScreenCallback
{
  public final AppOpenAdManager manager;
  public final AdShowListener listener;
  public final Activity activity;

  public FullScreenAdCallback(AppOpenAdManager manager, AdShowListener listener, Activity activity) {
    super(0);
    this.manager = manager;
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(ErrorInfo error) {
    this.manager.ad = null;
    this.manager.showing = false;
    Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + error.message);
    // getClass() serves only as a null check on listener, throwing NullPointerException if it is
    // null.
    this.listener.getClass();
    this.manager.loadAd(this.activity);
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    this.manager.ad = null;
    this.manager.showing = false;
    Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
    this.listener.getClass();
    this.manager.loadAd(this.activity);
  }
}
