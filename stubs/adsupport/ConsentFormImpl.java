// Stand-in for the consent service's consent form: its page (d), web view, dialog and listeners.
package adsupport;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import consentapi.FormDismissedListener;
import s2.d_2;
import s2.i_2;
import s2.k0_2;
import s2.l;
import s2.n_2;
import s2.o_2;

public final class ConsentFormImpl {
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<FormDismissedListener> dismissListener = new AtomicReference<>();
    public final AtomicReference<i_2> i = new AtomicReference<>();
    public final l d;
    public final o_2 e;
    public n_2 webView;
    public Dialog dialog;

    public ConsentFormImpl(Application application, l d) {
        this.application = application;
        this.d = d;
        this.e = new o_2(new n_2(application, this));
    }

    // The user gave consent on the page: it is stored, the form closes and the dismissal listener is called.
    public void consentGiven() {
        ((k0_2) d_2.a(application).h.d()).store.preferences.edit().putInt("consent_status", 3).apply();
        close();
        FormDismissedListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.requestConsent();
        }
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
