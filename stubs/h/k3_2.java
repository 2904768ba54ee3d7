// Stand-in for the consent service's form factory: e provides a new form of the given data.
package h;

import adsupport.ConsentFormImpl;
import s2.d_2;
import s2.f0_2;
import s2.l;

public final class k3_2 {
    public final f0_2 e;

    public k3_2(d_2 component, l form) {
        this.e = new f0_2(new ConsentFormImpl(component.application, form));
    }
}
