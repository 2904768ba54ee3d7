// Stand-in for the ad SDK's precondition checks.
package adchecks;

public final class Checks {
    // Ads are loaded only once the SDK has been started (s2.w_2.o).
    public static void ensureReady() {
        if (s2.w_2.started == null) {
            throw new IllegalStateException("The ad SDK has not been started.");
        }
    }
}
