/*
 * Runs on the compass's handler in one of two modes. which 0 replaces the banner in adContainer
 * with a new BannerView, sizes it to the container width and loads a request. Any other value
 * performs one step of the held-button repeat. It steps the angle and reposts itself while upHeld
 * or downHeld stays set, so the loop ends on the first run after both flags are cleared.
 */
package app.ads;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import com.Valrolio.astrotimecompass.AstroTimeCompass;

import adkit.BannerSize;
import adkit.BannerView;
import adkit.Request;
import requests.RequestBuilder;

public final class CompassUpdateRunnable
  implements Runnable
{
  public final int which;
  public final AstroTimeCompass compass;

  public CompassUpdateRunnable(AstroTimeCompass compass, int which) {
    this.which = which;
    this.compass = compass;
  }

  public final void run() {
    try {
      switch (this.which) {
        case 0:
          this.compass.adView = new BannerView(this.compass);
          this.compass.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
          this.compass.adContainer.removeAllViews();
          this.compass.adContainer.addView(this.compass.adView);

          Display display = this.compass.getWindowManager().getDefaultDisplay();
          DisplayMetrics outMetrics = new DisplayMetrics();
          display.getMetrics(outMetrics);
          float density = outMetrics.density;
          float adWidthPixels = this.compass.adContainer.getWidth();

          // A container that has not been laid out yet reports width 0, so the full screen width
          // in pixels is used instead.
          if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
          }

          // Pixels become density-independent units, so 1080 px at density 3 gives 360.
          int adWidth = (int) (adWidthPixels / density);
          Resources resources = (this.compass.getApplicationContext() != null ? this.compass.getApplicationContext() : this.compass).getResources();
          int screenHeight;
          DisplayMetrics displayMetrics;
          if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
          } else {
            // -1 marks missing resources and leads to BannerSize.INVALID below.
            screenHeight = -1;
          }

          // Adaptive banner height: scaled by width, capped at 15% of the screen height, at least 50.
          BannerSize adSize;
          if (screenHeight == -1) {
            adSize = BannerSize.INVALID;
          } else {
            // Example: adWidth 360 with screenHeight 640 gives maxHeight min(90, 96) = 90. Since
            // 360 is at most 432, height is round(56.25) = 56, and 56 stays after clamping. At
            // adWidth 800 the first branch gives 99, which is capped to 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            if (adWidth > 655) {
              height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
              height = 81;
            } else if (adWidth > 526) {
              height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
              height = 68;
            } else {
              height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            int finalHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new BannerSize(adWidth, finalHeight);
          }
          // The flag is set on the INVALID size as well.
          adSize.adaptive = true;
          
          this.compass.adView.setAdSize(adSize);

          RequestBuilder requestBuilder = new RequestBuilder(15);
          Request adRequest = new Request(requestBuilder);
          
          this.compass.adView.loadRequest(adRequest);
          return;
        default:
          // upHeld is tested first, so the angle increases if both flags are set.
          if (this.compass.upHeld) {
            this.compass.increaseAngle();
            // A zero delay still goes through the handler queue, so each step is a separate
            // message rather than a recursive call.
            this.compass.handler.postDelayed(new CompassUpdateRunnable(this.compass, 1), 0L);
          } else if (this.compass.downHeld) {
            this.compass.decreaseAngle();
            this.compass.handler.postDelayed(new CompassUpdateRunnable(this.compass, 1), 0L);
          }
          return;
        }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

/**
 * Rethrows t unchanged without a throws clause, since the cast to T is unchecked and erased.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
