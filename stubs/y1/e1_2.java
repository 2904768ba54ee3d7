// Stand-in for the banner's ad client: holds the banner's connection to the ad service once loaded.
package y1;

public final class e1_2 {
    public z_2 i;
}
