// Stand-in for the consent service's component, one per application: its form loader (e) and its consent
// information (h).
package s2;

import android.app.Application;
import android.content.Context;

public final class d_2 {
    private static d_2 instance;
    public final Application application;
    public final f0_2 e;
    public final f0_2 h;

    private d_2(Application application) {
        this.application = application;
        this.e = new f0_2(new k_2(this));
        this.h = new f0_2(new k0_2(application));
    }

    public static synchronized d_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new d_2(application);
        }
        return instance;
    }
}
