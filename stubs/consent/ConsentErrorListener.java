// Stand-in for the consent service's error listener: logs the error it is given.
package consent;

import adsupport.ConsentError;

public final class ConsentErrorListener {
    public void onConsentError(ConsentError error) {
        error.toFormError();
    }
}
