// Stand-in for the consent service's error: a message and a code; making it the form error logs it.
package adsupport;

import android.util.Log;

public final class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentError toFormError() {
        Log.w("Consent", "Error " + code + ": " + message);
        return this;
    }
}
