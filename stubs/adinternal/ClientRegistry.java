// Stand-in for the ad SDK's registry of client helpers.
package adinternal;

public final class ClientRegistry {
    public static final DisplayHelper displayHelper = new DisplayHelper();
}
