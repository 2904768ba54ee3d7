// Stand-in for the consent service's load time-out: a form whose page has not finished reports an error.
package d;

import adsupport.ConsentError;
import adsupport.ConsentFormImpl;
import s2.i_2;

public final class f_2 implements Runnable {
    public final int kind;
    public final ConsentFormImpl form;

    public f_2(int kind, ConsentFormImpl form) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public void run() {
        i_2 listener = form.i.getAndSet(null);
        if (listener != null) {
            listener.failed(new ConsentError("The consent form timed out while loading.", 4));
        }
    }
}
