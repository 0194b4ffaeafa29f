/*
 * Sends three signal notifications across Binder as one-way transactions: settled, lost, and an
 * error with a message. Stub.asInterface returns the local implementation when the binder lives in
 * this process, and otherwise wraps the binder in a Proxy. Each Proxy method writes the descriptor
 * token, adds the error string only for code 3, and transacts. Stub.onTransact verifies the token
 * and dispatches by code. Codes 1, 2 and 3 map to onSignalSettled, onSignalLost and onSignalError,
 * which is not the order the interface declares them in.
 */
package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SignalSettledCallback extends IInterface {
    void onSignalError(String str) throws RemoteException;

    void onSignalLost() throws RemoteException;

    void onSignalSettled() throws RemoteException;

    public static abstract class Stub extends Binder implements SignalSettledCallback {
        public static SignalSettledCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
            // Any binder that does not yield a local SignalSettledCallback, including a remote
            // one, is wrapped so that callers can use it through the same interface.
            if (iin == null || !(iin instanceof SignalSettledCallback)) {
                return new Proxy(obj);
            }
            return (SignalSettledCallback) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Codes here must match the numbers the Proxy passes to transact; swapping them
                // would fire the wrong callback on the receiving side.
                case 1:
                    data.enforceInterface("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
                    onSignalSettled();
                    return true;
                case 2:
                    data.enforceInterface("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
                    onSignalLost();
                    return true;
                case 3:
                    data.enforceInterface("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
                    // Reads the single string written by Proxy.onSignalError; Parcel carries a
                    // null string through, so the implementation may receive null.
                    onSignalError(data.readString());
                    return true;
                case INTERFACE_TRANSACTION:
                    // Replies with the descriptor to an interface query without checking a token.
                    reply.writeString("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements SignalSettledCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onSignalSettled() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
                    // Only the token is written, because the transaction code alone identifies the
                    // event.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The finally block recycles the Parcel whether or not transact succeeds.
                    data.recycle();
                }
            }

            @Override
            public void onSignalLost() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
                    this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onSignalError(String error) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback");
                    data.writeString(error);
                    // FLAG_ONEWAY sends the error without waiting, so failures inside the
                    // receiver's onSignalError never reach this caller.
                    this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
