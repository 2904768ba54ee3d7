// Stand-in for the consent service's consent information: its updater (b) and its store, whose preferences
// hold the consent status under "consent_status" (0 unknown, 1 not required, 2 required, 3 obtained).
package s2;

import android.content.Context;
import android.content.SharedPreferences;

import adsupport.MainThread;

public final class k0_2 {
    public final f1.k_2 b = new f1.k_2(MainThread.handler::post);
    public final Store store;

    public k0_2(Context context) {
        store = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
