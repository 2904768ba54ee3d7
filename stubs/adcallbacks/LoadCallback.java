// Stand-in for the ad service's load callback.
package adcallbacks;

import adkit.LoadFailure;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadFailure error);
}
