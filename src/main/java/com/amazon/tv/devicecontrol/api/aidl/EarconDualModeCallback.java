/*
 * Binder callback used one-way to pass text messages and then a completion signal between
 * processes, with the same Stub and Proxy split as the other callbacks here. Proxy writes the
 * interface token, plus the message string for onMessage, and sends the call without waiting. Stub
 * checks the token and calls the matching method of its subclass. asInterface decides whether a
 * binder is used directly or through a Proxy.
 */
package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EarconDualModeCallback extends IInterface {
    void onComplete() throws RemoteException;

    void onMessage(String message) throws RemoteException;

    public static abstract class Stub extends Binder implements EarconDualModeCallback {
        /**
         * Here onMessage is code 1 and onComplete is code 2. A peer using this descriptor must
         * number the calls the same way, or each call lands in the other method.
         */
        static final int TRANSACTION_onComplete = 2;
        static final int TRANSACTION_onMessage = 1;
        private static final String DESCRIPTOR = "com.amazon.tv.devicecontrol.api.v1.IEarconDualModeCallback";

        private static class Proxy implements EarconDualModeCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public void onComplete() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_onComplete, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void onMessage(String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null message is written too, and readString on the Stub side returns it as
                    // null.
                    _data.writeString(message);
                    this.remote.transact(Stub.TRANSACTION_onMessage, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each branch checks the token before reading and then returns true to mark the code as
         * handled; the one-way caller receives no reply data.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onMessage:
                    data.enforceInterface(DESCRIPTOR);
                    onMessage(data.readString());
                    return true;
                case TRANSACTION_onComplete:
                    data.enforceInterface(DESCRIPTOR);
                    onComplete();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static EarconDualModeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object that implements this interface is returned as is; anything else,
            // including a binder from another process, is reached through a Proxy.
            if (iin == null || !(iin instanceof EarconDualModeCallback)) {
                return new Proxy(obj);
            }
            return (EarconDualModeCallback) iin;
        }
    }
}
