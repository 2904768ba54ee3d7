// Stand-in for the ad service's client proxy: W starts a call with the service's token, Y sends it over Binder.
package p2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class a {
    public final IBinder remote;
    public final String descriptor;

    public a(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel W() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void Y(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
