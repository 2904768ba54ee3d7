// Stand-in for the consent service's form load listeners: the form once loaded, or the error.
package s2;

import adsupport.ConsentError;
import adsupport.ConsentFormImpl;
import consent.ConsentErrorListener;
import consentapi.FormLoadedListener;

public final class i_2 {
    public final FormLoadedListener listener;
    public final ConsentErrorListener errorListener;

    public i_2(FormLoadedListener listener, ConsentErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void loaded(ConsentFormImpl form) {
        listener.onConsentFormLoaded(form);
    }

    public void failed(ConsentError error) {
        errorListener.onConsentError(error);
    }
}
