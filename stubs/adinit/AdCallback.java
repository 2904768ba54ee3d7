// Stand-in for the ad SDK's start-up callback type; the stand-in SDK calls nothing on it.
package adinit;

public interface AdCallback {
}
