// Stand-in for the ad SDK's background executors.
package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
