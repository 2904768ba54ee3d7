// Stand-in for the consent service's listener of a successful consent information update.
package consentapi;

public interface InfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
