// Stand-in for the consent service's form web view: it belongs to one form and sends events to its page.
package s2;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import adsupport.ConsentFormImpl;

public final class n_2 extends WebView {
    public final ConsentFormImpl form;

    public n_2(Context context, ConsentFormImpl form) {
        super(context);
        this.form = form;
    }

    public void dispatchEvent(String name, String detail) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name) + ", {detail: "
                + JSONObject.quote(detail) + "}));", null);
    }
}
