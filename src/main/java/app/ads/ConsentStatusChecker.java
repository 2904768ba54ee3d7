package app.ads;

public final class ConsentStatusChecker implements consentapi.FormDismissedListener
{
  public final ConsentInfoLoadedListener owner;

  public ConsentStatusChecker(ConsentInfoLoadedListener owner) {
    this.owner = owner;
  }

  public final void requestConsent() {
    ConsentInfoLoadedListener o = this.owner;
    // The status read here is discarded; the call continues either way.
    o.compass.consentInformation.store.preferences.getInt("consent_status", 0);
    o.compass.loadConsentForm();
  }
}
