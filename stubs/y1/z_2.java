// Stand-in for the banner's ad service connection: pause and destroy only record that they were asked for.
package y1;

import android.os.RemoteException;

public final class z_2 {
    public boolean paused;
    public boolean destroyed;

    public void q() throws RemoteException {
        paused = true;
    }

    public void F() throws RemoteException {
        destroyed = true;
    }
}
