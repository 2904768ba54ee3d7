// Stand-in for the ad service's load error.
package adkit;

public class LoadFailure extends ErrorInfo {
    public LoadFailure(String message) {
        super(message);
    }
}
