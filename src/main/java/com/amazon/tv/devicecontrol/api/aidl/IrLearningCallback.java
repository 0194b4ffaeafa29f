/*
 * One-way Binder callback for reporting IR learning. onIrLearned delivers a result wrapped in
 * SerializableParcelable, onIrMessage passes text and onIrComplete signals the end. Proxy packs
 * each call into a Parcel behind the interface token and sends it without waiting. Stub checks the
 * token, unpacks any argument and dispatches to its subclass. Because every call is one-way, the
 * sender gets no result or exception back from the receiver.
 */
package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IrLearningCallback extends IInterface {
  void onIrComplete() throws RemoteException;

  void onIrLearned(SerializableParcelable serializableParcelable) throws RemoteException;

  void onIrMessage(String str) throws RemoteException;

  public static abstract class Stub extends Binder implements IrLearningCallback {
    private static final String DESCRIPTOR = "com.amazon.tv.devicecontrol.api.v1.IIrLearningCallback";
    /**
     * The numbering is onIrLearned 1, onIrMessage 2 and onIrComplete 3; both ends must agree on it
     * and on DESCRIPTOR.
     */
    static final int TRANSACTION_onIrComplete = 3;
    static final int TRANSACTION_onIrLearned = 1;
    static final int TRANSACTION_onIrMessage = 2;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    private static class Proxy implements IrLearningCallback {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      public void onIrLearned(SerializableParcelable command) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          // Presence flag: 1 followed by the serialized command, or 0 alone for null. onTransact
          // reads the int first and only then the object.
          if (command != null) {
            _data.writeInt(1);
            command.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          this.remote.transact(Stub.TRANSACTION_onIrLearned, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          // Recycling in finally returns the Parcel to the pool whether or not transact throws.
          _data.recycle();
        }
      }

      public void onIrMessage(String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeString(message);
          this.remote.transact(Stub.TRANSACTION_onIrMessage, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      public void onIrComplete() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          this.remote.transact(Stub.TRANSACTION_onIrComplete, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      public IBinder asBinder() {
        return this.remote;
      }
    }

    public static IrLearningCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // When queryLocalInterface returns nothing, or an object that is not an IrLearningCallback,
      // the binder is treated as remote and wrapped in a Proxy.
      if (iin == null || !(iin instanceof IrLearningCallback)) {
        return new Proxy(obj);
      }
      return (IrLearningCallback) iin;
    }

    public IBinder asBinder() {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case TRANSACTION_onIrLearned:
          data.enforceInterface(DESCRIPTOR);
          // The flag decides between createFromParcel and null, because reading an object after a
          // 0 flag would consume bytes that were never written.
          onIrLearned(data.readInt() != 0 ? SerializableParcelable.CREATOR.createFromParcel(data) : null);
          return true;
        case TRANSACTION_onIrMessage:
          data.enforceInterface(DESCRIPTOR);
          onIrMessage(data.readString());
          return true;
        case TRANSACTION_onIrComplete:
          data.enforceInterface(DESCRIPTOR);
          onIrComplete();
          return true;
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }
  }
}
