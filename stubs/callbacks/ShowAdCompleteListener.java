// Stand-in for the ad service's show-complete listener, bound to the manager whose ad is shown.
package callbacks;

import adlisteners.AdShowListener;
import app.ads.AppOpenAdManager;

public final class ShowAdCompleteListener implements AdShowListener {
    public final AppOpenAdManager manager;

    public ShowAdCompleteListener(AppOpenAdManager manager) {
        this.manager = manager;
    }
}
