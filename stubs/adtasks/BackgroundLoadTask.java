// Stand-in for the ad service's background load task: runs the app-open loader off the main thread.
package adtasks;

import android.app.Activity;

import adcallbacks.LoadCallback;
import adinternal.AppOpenAdLoader;
import adkit.Request;

public final class BackgroundLoadTask implements Runnable {
    public final Activity activity;
    public final Request request;
    public final LoadCallback callback;

    public BackgroundLoadTask(Activity activity, Request request, LoadCallback callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AppOpenAdLoader(activity, null, request.params, 1, callback).load();
    }
}
