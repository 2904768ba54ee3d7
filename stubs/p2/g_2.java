// Stand-in for the ad service's full-screen callback holder: calls that reach it over Binder go to field a.
package p2;

import android.os.Parcel;

import adsupport.FullScreenCallback;
import app.ipc.RemoteStub;

public final class g_2 extends RemoteStub {
    public static final String DESCRIPTOR = "p2.FullScreenCallbackHolder";
    public static final int SHOWED = 1;
    public static final int DISMISSED = 2;
    public FullScreenCallback a;

    public g_2() {
        super(DESCRIPTOR, 0);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == SHOWED) {
            a.onAdShowedFullScreenContent();
        } else if (code == DISMISSED) {
            a.onAdDismissedFullScreenContent();
        } else {
            return false;
        }
        return true;
    }
}
