// Stand-in for the ad service's show-complete listener, bound to the manager whose ad is shown.
package callbacks;

import adlisteners.AdShowListener;
import app.ads.InterstitialAdManager;

public final class ShowAdCompleteListener implements AdShowListener {
    public final InterstitialAdManager manager;

    public ShowAdCompleteListener(InterstitialAdManager manager) {
        this.manager = manager;
    }
}
