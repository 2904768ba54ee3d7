// Stand-in for the ad service's object wrapper: hands an activity across a Binder call.
package n2;

import android.app.Activity;

import app.ipc.RemoteStub;

public final class b_2 extends RemoteStub {
    public static final String DESCRIPTOR = "n2.ObjectWrapper";
    public final Activity activity;

    public b_2(Activity activity) {
        super(DESCRIPTOR, 0);
        this.activity = activity;
    }
}
