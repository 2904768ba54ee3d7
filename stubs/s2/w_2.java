// Stand-in for the ad SDK's entry point (no network, no real ad): starting it only marks the SDK started.
package s2;

import adinit.AdCallback;
import android.content.Context;

public final class w_2 {
    public static volatile Context started;

    // Starts the SDK for this app; later starts keep the first application context.
    public static void o(Context context, AdCallback callback) {
        if (started == null) {
            started = context.getApplicationContext();
        }
    }
}
