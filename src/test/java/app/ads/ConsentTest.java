/*
 * Runs the consent flow that the main screen starts, reaching the form through the main looper's
 * queue and playing the web view's part by hand. Results are read from the stored consent status,
 * the latest dialog, the JavaScript last sent to the web view and the messages under the Consent
 * log tag. The cases are a form that is shown and answered, a page that never finishes, a stored
 * status with no form to build, and a second show of the same form.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;

import com.Valrolio.astrotimecompass.AstroTimeCompass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import adsupport.ConsentFormImpl;
import d.f_2;
import s2.d_2;
import s2.k0_2;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form whose page is loading last: the host finds it through its pending load time-out. */
    static ConsentFormImpl loadingForm() {
        ConsentFormImpl form = null;
        // mMessages is the head of the queue's private linked list of pending messages; it is read
        // by reflection because MessageQueue offers no way to list them.
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        // Every pending message is visited and the last match in queue order wins; null means no
        // form is loading.
        for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
            if (message.getCallback() instanceof f_2) {
                form = ((f_2) message.getCallback()).form;
            }
        }
        return form;
    }

    /** The host's part: the web view finishes the page. */
    static ConsentFormImpl finishPage() {
        ConsentFormImpl form = loadingForm();
        // Requires a form to be loading. The page is finished by calling the client directly,
        // because the test web view does not do this on its own.
        form.webView.getWebViewClient().onPageFinished(form.webView, o1.n_2.FORM_URL);
        return form;
    }

    static boolean logged(String text) {
        return ShadowLog.getLogsForTag("Consent").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void formShowsWhenRequiredAndConsentIsKept() {
        AstroTimeCompass screen = Robolectric.buildActivity(AstroTimeCompass.class).setup().get();
        idle();
        SharedPreferences status = screen.consentInformation.store.preferences;
        // The stored status is expected to be 2 before the form is answered and 3 after.
        assertEquals(2, status.getInt("consent_status", 0));
        ConsentFormImpl form = loadingForm();
        assertEquals(o1.n_2.FORM_URL, shadowOf(form.webView).getLastLoadDataWithBaseURL().baseUrl);

        finishPage();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must not be cancellable, and the page must be told that the message was
        // presented.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(shadowOf(form.webView).getLastEvaluatedJavascript().contains("\"UMP_messagePresented\""));

        // The client intercepts the consent link, stores the new status and closes the dialog.
        assertTrue(form.webView.getWebViewClient().shouldOverrideUrlLoading(form.webView, o1.n_2.CONSENT_LINK));
        assertEquals(3, status.getInt("consent_status", 0));
        assertFalse(dialog.isShowing());
        // The dismissal loads the form again; with consent obtained it does not show.
        assertNotSame(form, loadingForm());
        finishPage();
        // The latest dialog is still the first one, so the reloaded form showed nothing new.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPageThatDoesNotFinishTimesOut() {
        Robolectric.buildActivity(AstroTimeCompass.class).setup();
        // Ten seconds of looper time pass with no page finished, which is long enough for the load
        // to be logged as timed out without any dialog.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(logged("timed out"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNoFormAvailableLoadingReportsIt() {
        // The status is preset to 3 through the same consent information instance before the
        // activity is built.
        k0_2 information = (k0_2) d_2.a(RuntimeEnvironment.getApplication()).h.d();
        information.store.preferences.edit().putInt("consent_status", 3).commit();
        Robolectric.buildActivity(AstroTimeCompass.class).setup();
        idle();
        // The status stays 3, and loading logs that no form can be built.
        assertEquals(3, information.store.preferences.getInt("consent_status", 0));
        assertTrue(logged("No available form can be built."));
    }

    @Test
    public void aSecondShowIsRefusedAndTheFormClosesWithItsActivity() {
        ActivityController<AstroTimeCompass> controller = Robolectric.buildActivity(AstroTimeCompass.class).setup();
        idle();
        ConsentFormImpl form = finishPage();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handing the already shown form to the listener again must be refused, and a new form
        // load follows.
        new ConsentInfoLoadedListener(controller.get()).onConsentFormLoaded(form);
        assertTrue(logged("ConsentForm#show can only be invoked once."));
        assertNotSame(form, loadingForm());

        // Destroying the activity must also close the form's dialog.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }
}
