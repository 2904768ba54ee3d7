// Stand-in for the consent service's provider of a form's web view.
package s2;

public final class o_2 extends f0_2 {
    public o_2(n_2 webView) {
        super(webView);
    }

    @Override
    public n_2 d() {
        return (n_2) super.d();
    }
}
