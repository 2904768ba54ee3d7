/*
 * Writes an IInterface to a Parcel as its binder, or writes a null binder when the interface
 * itself is null.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ParcelUtils {
   static {
      ParcelUtils.class.getClassLoader();
   }

   public static void writeInterface(Parcel dest, IInterface val) {
      IBinder binder;
      if (val == null) {
         binder = null;
      } else {
         binder = val.asBinder();
      }

      dest.writeStrongBinder(binder);
   }
}
