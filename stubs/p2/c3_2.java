// Stand-in for the ad SDK's error reporter: logs what a remote call threw.
package p2;

import android.util.Log;

public final class c3_2 {
    public static void g(Exception e) {
        Log.w("Ads", "A remote ad call failed.", e);
    }
}
