// Stand-in for the consent service's update task: answers as the consent server would, with no network.
// While consent is not obtained, consent is required (2) and a plain consent form is made available; once
// obtained (3), it stays so. Then the success listener is called on the main thread.
package o1;

import android.app.Activity;
import android.content.SharedPreferences;

import adsupport.MainThread;
import consent.ConsentErrorListener;
import consentapi.InfoUpdateListener;
import s2.d_2;
import s2.k0_2;
import s2.k_2;
import s2.l;

public final class n_2 implements Runnable {
    public static final String FORM_URL = "https://consent.example/form/";
    public static final String CONSENT_LINK = "https://consent.example/consent";
    public final Activity activity;
    public final InfoUpdateListener listener;

    public n_2(f1.k_2 updater, Activity activity, n3.a params, InfoUpdateListener listener, ConsentErrorListener errorListener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        d_2 component = d_2.a(activity);
        SharedPreferences preferences = ((k0_2) component.h.d()).store.preferences;
        if (preferences.getInt("consent_status", 0) != 3) {
            preferences.edit().putInt("consent_status", 2).apply();
            ((k_2) component.e.d()).b.set(new l(FORM_URL, "<html><body><p>This app and its ad partners use data"
                    + " to show ads.</p><p><a href=\"" + CONSENT_LINK + "\">I consent</a></p></body></html>"));
        }
        MainThread.handler.post(listener::onConsentInfoUpdateSuccess);
    }
}
