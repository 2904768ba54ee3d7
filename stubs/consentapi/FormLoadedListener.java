// Stand-in for the consent service's listener of a loaded consent form.
package consentapi;

import adsupport.ConsentFormImpl;

public interface FormLoadedListener {
    void onConsentFormLoaded(ConsentFormImpl form);
}
