/*
 * Drives the consent form flow for AstroTimeCompass. Once the consent information is updated, the
 * form is loaded. A loaded form is shown only when the stored consent_status is 2. Showing ties
 * the form to the activity and puts its web view in a full-screen dialog, with a
 * ConsentStatusChecker as the dismiss listener. If showing fails, the checker requests the form
 * again right away.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.Valrolio.astrotimecompass.AstroTimeCompass;

import adsupport.ConsentError;
import adsupport.ConsentFormImpl;
import adsupport.FormLifecycleCallbacks;
import consentapi.FormLoadedListener;
import consentapi.InfoUpdateListener;

public final class ConsentInfoLoadedListener implements FormLoadedListener, InfoUpdateListener {
	public final AstroTimeCompass compass;

	public ConsentInfoLoadedListener(AstroTimeCompass compass) {
		this.compass = compass;
	}

	// The update task's success call: with the consent information up to date, the form is loaded.
	@Override
	public final void onConsentInfoUpdateSuccess() {
		compass.loadConsentForm();
	}

	@Override
	public final void onConsentFormLoaded(ConsentFormImpl consentForm) {
		// getClass() serves only as a null check, throwing NullPointerException when compass is
		// null.
		compass.getClass();
		int status = compass.consentInformation.store.preferences.getInt("consent_status", 0);
		// Status 2 means consent is required, so the form is shown.
		if (status == 2) {
			ConsentStatusChecker consentCheck = new ConsentStatusChecker(this);
			// Checked before the shown flag is claimed, so a call off the main thread throws and
			// leaves the form still showable.
			if (Looper.myLooper() != Looper.getMainLooper())
				throw new IllegalStateException("Method must be call on main thread.");
			ConsentError error;
			// compareAndSet lets only the first call show this form object; later calls get the
			// once-only error.
			if (consentForm.shown.compareAndSet(false, true)) {
				FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(consentForm, this.compass);
				consentForm.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
				consentForm.lifecycleCallbacks.set(lifecycleCallbacks);
				consentForm.activityHolder.activity = this.compass;
				Dialog dialog = new Dialog(this.compass, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(consentForm.webView);
				// Not cancelable, so the back key cannot dismiss the form.
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				if (window != null) {
					// A full-screen form on a transparent background.
					window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					consentForm.dismissListener.set(consentCheck);
					dialog.show();
					consentForm.dialog = dialog;
					consentForm.webView.dispatchEvent("UMP_messagePresented", "");
					return;
				} else {
					error = new ConsentError("Activity with null windows is passed in.", 3);
				}
			} else {
				error = new ConsentError("ConsentForm#show can only be invoked once.", 3);
			}
			// Both failure paths reach here, and the form is then requested again through the
			// checker.
			error.toFormError();
			consentCheck.requestConsent();
		}
	}
}
