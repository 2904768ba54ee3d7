/*
 * Dismiss listener for the shown consent form: requestConsent reads the stored status and asks the
 * activity to load the consent form again.
 */
package app.ads;

public final class ConsentStatusChecker implements consentapi.FormDismissedListener
{
  public final ConsentInfoLoadedListener owner;

  public ConsentStatusChecker(ConsentInfoLoadedListener owner) {
    this.owner = owner;
  }

  public final void requestConsent() {
    ConsentInfoLoadedListener listener = this.owner;
    listener.compass.consentInformation.store.preferences.getInt("consent_status", 0);
    listener.compass.loadConsentForm();
  }
}
