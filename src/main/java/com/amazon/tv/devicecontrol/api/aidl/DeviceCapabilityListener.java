/*
 * One-way Binder interface that delivers a changed capability, wrapped in SerializableParcelable,
 * to a listener that may live in another process. Proxy writes the argument behind a presence flag
 * and sends call code 1. Stub reads the flag, rebuilds the argument through
 * SerializableParcelable.CREATOR and calls onCapabilityChanged. asInterface returns the local
 * object when in-process and a Proxy otherwise.
 */
package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceCapabilityListener extends IInterface{
    void onCapabilityChanged(SerializableParcelable serializableParcelable) throws RemoteException;

    public abstract static class Stub extends Binder implements DeviceCapabilityListener {

        private static final String DESCRIPTOR = "com.amazon.tv.devicecontrol.api.v1.IDeviceCapabilityListener";
        static final int TRANSACTION_onCapabilityChanged = 1;

        private static class Proxy implements DeviceCapabilityListener{
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public void onCapabilityChanged(SerializableParcelable capability) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A leading int marks whether a value follows: 1 and then the serialized
                    // capability, or 0 alone for null. onTransact reads it back in the same order.
                    if (capability != null) {
                        _data.writeInt(1);
                        capability.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sent one-way with no reply Parcel, so the call returns without waiting for
                    // the listener to run.
                    this.remote.transact(Stub.TRANSACTION_onCapabilityChanged, _data, null, IBinder.FLAG_ONEWAY);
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

        public static DeviceCapabilityListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof DeviceCapabilityListener)) {
                return new Proxy(obj);
            }
            return (DeviceCapabilityListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onCapabilityChanged:
                    SerializableParcelable _arg0;
                    // enforceInterface rejects a Parcel whose token differs from DESCRIPTOR before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        _arg0 = SerializableParcelable.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    onCapabilityChanged(_arg0);
                    return true;
                // Answers the standard interface query by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Unknown codes fall through to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
