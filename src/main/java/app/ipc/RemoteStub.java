/*
 * Base Binder stub that registers itself as the local implementation of the given interface
 * descriptor and routes incoming transactions to dispatchTransaction, which subclasses override;
 * unhandled codes return false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
   public final int kind;

   public RemoteStub(String interfaceDescriptor, int kind) {
      this.kind = kind;
      switch(kind) {
      default:
         // attachInterface lets queryLocalInterface on this binder return the stub itself for that
         // descriptor; both kinds register the same way.
         this.attachInterface(this, interfaceDescriptor);
         break;
      case 1:
         this.attachInterface(this, interfaceDescriptor);
      }
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      // Returning false means the transaction code is not handled.
      return false;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(this.kind) {
      case 0:
         // Codes above the last user transaction are offered to Binder first
         if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
               return true;
            }
         } else {
            // enforceInterface checks the descriptor token the caller wrote at the front of data
            // and throws SecurityException on a mismatch, leaving the arguments positioned for
            // dispatchTransaction.
            data.enforceInterface(this.getInterfaceDescriptor());
         }
         return this.dispatchTransaction(code, data, reply);
      default:
         if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
               return true;
            }
         } else {
            data.enforceInterface(this.getInterfaceDescriptor());
         }
         return this.dispatchTransaction(code, data, reply);
      }
   }
}
