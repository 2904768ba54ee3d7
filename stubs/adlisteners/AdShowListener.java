// Stand-in for the ad service's show-complete listener type.
package adlisteners;

public interface AdShowListener {
}
