// Stand-in for the ad service's app-open ad loader: no network; each load gives a blank ad with its own
// in-process ad service, answered on the main thread.
package adinternal;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import adcallbacks.LoadCallback;
import app.ipc.RemoteStub;
import n2.b_2;
import p2.g_2;
import requests.RequestBuilder;

public final class AppOpenAdLoader {
    public final LoadCallback callback;

    /**
     * The context, ad unit id, request parameters and orientation are all ignored here, while a
     * real app-open loader builds its ad request from them.
     */
    public AppOpenAdLoader(Context context, String adUnitId, RequestBuilder params, int orientation, LoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        AdService service = new AdService();
        LoadedAd ad = new LoadedAd(new p2.a(service, AdService.DESCRIPTOR), new g_2());
        // Loading never fails in this stub, so onAdFailedToLoad is never called.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    /** The blank ad's service: a show call (code 4) reports the ad shown, then closed. */
    public static final class AdService extends RemoteStub {
        public static final String DESCRIPTOR = "adinternal.AppOpenAdService";
        public static final int SHOW = 4;

        public AdService() {
            super(DESCRIPTOR, 0);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            if (code != SHOW) {
                return false;
            }
            IBinder activity = data.readStrongBinder();
            IBinder holder = data.readStrongBinder();
            reply.writeNoException();
            Log.d("Ads", "Blank app-open ad shown over " + ((b_2) activity.queryLocalInterface(b_2.DESCRIPTOR)).activity);
            try {
                send(holder, g_2.SHOWED);
                send(holder, g_2.DISMISSED);
            } catch (RemoteException e) {
                p2.c3_2.g(e);
            }
            return true;
        }

        private static void send(IBinder holder, int code) throws RemoteException {
            Parcel call = Parcel.obtain();
            try {
                call.writeInterfaceToken(g_2.DESCRIPTOR);
                holder.transact(code, call, null, IBinder.FLAG_ONEWAY);
            } finally {
                call.recycle();
            }
        }
    }
}
