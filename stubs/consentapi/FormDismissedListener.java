// Stand-in for the consent service's listener of a dismissed consent form.
package consentapi;

public interface FormDismissedListener {
    void requestConsent();
}
