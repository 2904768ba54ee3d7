// Stand-in for the consent service's form web view client: a finished page reports the form loaded, and
// following the consent link gives consent.
package s2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class m_2 extends WebViewClient {
    public final n_2 webView;

    public m_2(n_2 webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        i_2 listener = webView.form.i.getAndSet(null);
        if (listener != null) {
            listener.loaded(webView.form);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(o1.n_2.CONSENT_LINK)) {
            return false;
        }
        webView.form.consentGiven();
        return true;
    }
}
