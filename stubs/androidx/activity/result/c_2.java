// Stand-in for the consent service's form builder: the component (d) and the form data (e).
package androidx.activity.result;

public final class c_2 {
    public final s2.d_2 d;
    public s2.l e;

    public c_2(s2.d_2 d) {
        this.d = d;
    }
}
