/*
 * Carries network-changed and network-error notifications across a Binder boundary as one-way
 * calls. A caller passes a remote IBinder to Stub.asInterface. It gets the local implementation
 * when the binder lives in the same process, and a Proxy otherwise. The Proxy writes the
 * descriptor token and arguments into a Parcel and sends transaction code 1 or 2. Stub.onTransact
 * on the receiving side checks the token, reads the arguments back in the same order and calls the
 * subclass's method. Codes and argument layout in Proxy and onTransact must stay in step.
 */
package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NetworkCallback extends IInterface {
    void onNetworkChanged(SerializableParcelable serializableParcelable) throws RemoteException;

    void onNetworkError(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements NetworkCallback {
        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface return it
            // in-process, so asInterface hands back the object itself instead of wrapping it in a
            // Proxy.
            attachInterface(this, "com.amazon.tv.devicecontrol.api.v1.INetworkCallback");
        }

        public static NetworkCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.amazon.tv.devicecontrol.api.v1.INetworkCallback");
            // A local interface that is not a NetworkCallback also falls back to a Proxy, so the
            // cast below only runs on a matching type.
            if (iin == null || !(iin instanceof NetworkCallback)) {
                return new Proxy(obj);
            }
            return (NetworkCallback) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.amazon.tv.devicecontrol.api.v1.INetworkCallback");
                    // Reads the presence flag that Proxy.onNetworkChanged writes: 0 means null was
                    // sent, and any other int means a SerializableParcelable follows in the
                    // Parcel.
                    onNetworkChanged(data.readInt() != 0 ? SerializableParcelable.CREATOR.createFromParcel(data) : null);
                    return true;
                case 2:
                    data.enforceInterface("com.amazon.tv.devicecontrol.api.v1.INetworkCallback");
                    onNetworkError(data.readString());
                    return true;
                // Answers a Binder query for the descriptor this object serves; unlike codes 1 and
                // 2 it writes into reply and does not call enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.amazon.tv.devicecontrol.api.v1.INetworkCallback");
                    return true;
                default:
                    // Codes this interface does not define go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements NetworkCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onNetworkChanged(SerializableParcelable changedNetwork) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.amazon.tv.devicecontrol.api.v1.INetworkCallback");
                    // The int before the object lets the receiver tell null from a value; a null
                    // argument sends only the token and the int 0.
                    if (changedNetwork != null) {
                        data.writeInt(1);
                        changedNetwork.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver, which is why no reply
                    // Parcel is passed and nothing comes back from the remote method.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override
            public void onNetworkError(String error) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.amazon.tv.devicecontrol.api.v1.INetworkCallback");
                    data.writeString(error);
                    this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
