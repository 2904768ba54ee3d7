// Stand-in for the consent service's form loader: the form builder (a) and the form available now (b).
package s2;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
    public final f0_2 a;
    public final AtomicReference<l> b = new AtomicReference<>();

    public k_2(d_2 component) {
        this.a = new f0_2(new androidx.activity.result.c_2(component));
    }
}
