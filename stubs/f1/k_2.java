// Stand-in for the consent service's updater: the executor its update tasks run on.
package f1;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Executor d;

    public k_2(Executor d) {
        this.d = d;
    }
}
