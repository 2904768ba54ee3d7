// Stand-in for the ad SDK's display helper; the project reads it and calls nothing on it.
package adinternal;

public final class DisplayHelper {
}
