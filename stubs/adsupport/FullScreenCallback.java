// Stand-in for the ad service's full-screen content callback.
package adsupport;

import adkit.ErrorInfo;

public abstract class FullScreenCallback {
    public FullScreenCallback(int kind) {
    }

    public abstract void onAdFailedToShowFullScreenContent(ErrorInfo error);

    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();
}
