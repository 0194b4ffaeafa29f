package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device control service (DCS), bound with the action
 * "com.amazon.tv.devicecontrol.AIDL_SERVICE" in package "com.amazon.tv.devicecontrol". Stub and
 * Proxy carry the calls this client makes: the API version (getCount), the two readiness checks
 * and the volume and mute operations, plus the listener registrations that
 * BaseDeviceControlApi.refreshSubscriptions replays. A service implements Stub; results of the
 * volume and mute operations come back through the ApiCallback passed with each call.
 */
public interface DeviceControlApi extends IInterface {
    /**
     * Version of the service's API; DeviceControlClient wraps its calls in one guard for every
     * newer version.
     */
    int getCount() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isPaused() throws RemoteException;

    /**
     * Start and stop of the volume-up burst, then start and stop of the volume-down burst.
     */
    void removeCallback(ApiCallback callback) throws RemoteException;

    void removeCallbackAll(ApiCallback callback) throws RemoteException;

    void clearCallback(ApiCallback callback) throws RemoteException;

    void clearCallbackAlt(ApiCallback callback) throws RemoteException;

    /**
     * Volume up and volume down by the given number of steps.
     */
    void setCallbackTimeout(ApiCallback callback, long timeoutMs) throws RemoteException;

    void setCallbackPeriod(ApiCallback callback, long timeoutMs) throws RemoteException;

    /**
     * Mute, then unmute.
     */
    void addCallbackAlt(ApiCallback callback) throws RemoteException;

    void addCallbackLate(ApiCallback callback) throws RemoteException;

    String describeFor(NetworkCallback callback, String[] deviceNames) throws RemoteException;

    String describeWithPayload(NetworkCallback callback, SerializableParcelable payload, String[] filter) throws RemoteException;

    String describeWithResolver(EarconDualModeCallback callback, String[] ids) throws RemoteException;

    String describeFiltered(NetworkCallback callback, String[] features) throws RemoteException;

    String describeQuery(DeviceCapabilityListener listener) throws RemoteException;

    /**
     * The service's other calls, which only DummyDeviceControlService implements. No transaction
     * carries them, so a binder-backed object answers each with a RemoteException.
     */
    static RemoteException notCarried(String method) {
        return new RemoteException(method + " is not carried over the device control binder");
    }

    default String describeDeviceAt(int index, NetworkCallback listener) throws RemoteException {
        throw notCarried("describeDeviceAt");
    }

    default String describeSelection(IrLearningCallback callback, int step) throws RemoteException {
        throw notCarried("describeSelection");
    }

    default SerializableParcelable getDefaultDevice() throws RemoteException {
        throw notCarried("getDefaultDevice");
    }

    default SerializableParcelable getDeviceByIndex(int index) throws RemoteException {
        throw notCarried("getDeviceByIndex");
    }

    default SerializableParcelable getDeviceById(long deviceId) throws RemoteException {
        throw notCarried("getDeviceById");
    }

    default SerializableParcelable findDevice(long first, long second) throws RemoteException {
        throw notCarried("findDevice");
    }

    default SerializableParcelable resolveDevice(SerializableParcelable payload) throws RemoteException {
        throw notCarried("resolveDevice");
    }

    default SerializableParcelable resolveDeviceFiltered(SerializableParcelable payload, String[] ids) throws RemoteException {
        throw notCarried("resolveDeviceFiltered");
    }

    default SerializableParcelable getDevicesByIds(long[] deviceIds) throws RemoteException {
        throw notCarried("getDevicesByIds");
    }

    default SerializableParcelable getDevicesByNames(String[] deviceNames) throws RemoteException {
        throw notCarried("getDevicesByNames");
    }

    default String describeListener(NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("describeListener");
    }

    default void registerCallbackFlag(int flags, ApiCallback callback, boolean enabled) throws RemoteException {
        throw notCarried("registerCallbackFlag");
    }

    default void registerCallbackFiltered(int flags, ApiCallback callback, String[] filters) throws RemoteException {
        throw notCarried("registerCallbackFiltered");
    }

    default void subscribeRange(long start, long end, NetworkCallback callback) throws RemoteException {
        throw notCarried("subscribeRange");
    }

    default void setPayloadAt(long index, SerializableParcelable payload) throws RemoteException {
        throw notCarried("setPayloadAt");
    }

    default void subscribeListener(long timeoutMs, NetworkCallback callback) throws RemoteException {
        throw notCarried("subscribeListener");
    }

    default void notifyChange(long index, String type, String value, ApiCallback callback) throws RemoteException {
        throw notCarried("notifyChange");
    }

    default void swapPayloads(SerializableParcelable first, SerializableParcelable second) throws RemoteException {
        throw notCarried("swapPayloads");
    }

    default void transferPayload(SerializableParcelable from, SerializableParcelable to, ApiCallback callback) throws RemoteException {
        throw notCarried("transferPayload");
    }

    default void attachCallback(SerializableParcelable payload, ApiCallback callback) throws RemoteException {
        throw notCarried("attachCallback");
    }

    default void attachListener(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("attachListener");
    }

    default void unregisterCallback(ApiCallback callback) throws RemoteException {
        throw notCarried("unregisterCallback");
    }

    default void setCallbackEnabled(ApiCallback callback, boolean enabled) throws RemoteException {
        throw notCarried("setCallbackEnabled");
    }

    default void setCallbackDelay(ApiCallback callback, long delayMs) throws RemoteException {
        throw notCarried("setCallbackDelay");
    }

    default void startSession(String sessionToken) throws RemoteException {
        throw notCarried("startSession");
    }

    default void configureWithPayload(String controllerName, long id, SerializableParcelable payload) throws RemoteException {
        throw notCarried("configureWithPayload");
    }

    default void configureWithListener(String controllerName, long id, NetworkCallback callback) throws RemoteException {
        throw notCarried("configureWithListener");
    }

    default void setPayloadByName(String property, SerializableParcelable payload) throws RemoteException {
        throw notCarried("setPayloadByName");
    }

    default void addListener(String controllerName, NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("addListener");
    }

    default void bindPair(String targetA, String targetB) throws RemoteException {
        throw notCarried("bindPair");
    }

    default void bindWithObserver(String first, String second, int level, SignalSettledCallback callback) throws RemoteException {
        throw notCarried("bindWithObserver");
    }

    default void bindWithListener(String controllerName, String target, NetworkCallback callback) throws RemoteException {
        throw notCarried("bindWithListener");
    }

    default void subscribeIds(long[] ids, NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("subscribeIds");
    }

    default boolean isAllowed(String packageName, long packageVersionCode) throws RemoteException {
        throw notCarried("isAllowed");
    }

    default SerializableParcelable refineDevice(SerializableParcelable payload) throws RemoteException {
        throw notCarried("refineDevice");
    }

    default String describeIndexed(int position, NetworkCallback callback) throws RemoteException {
        throw notCarried("describeIndexed");
    }

    default String describeNames(String[] deviceIds) throws RemoteException {
        throw notCarried("describeNames");
    }

    default void unsubscribe(long timeoutMs, NetworkCallback observer) throws RemoteException {
        throw notCarried("unsubscribe");
    }

    default void mergePayloads(SerializableParcelable payload, SerializableParcelable other, ApiCallback callback) throws RemoteException {
        throw notCarried("mergePayloads");
    }

    default void detachCallback(SerializableParcelable payload, ApiCallback callback) throws RemoteException {
        throw notCarried("detachCallback");
    }

    default void detachListener(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("detachListener");
    }

    default void toggleCallback(ApiCallback callback, boolean enabled) throws RemoteException {
        throw notCarried("toggleCallback");
    }

    default void removeListener(NetworkCallback listener) throws RemoteException {
        throw notCarried("removeListener");
    }

    default void stopSession(String sessionToken) throws RemoteException {
        throw notCarried("stopSession");
    }

    default void unbindPair(String targetA, String targetB) throws RemoteException {
        throw notCarried("unbindPair");
    }

    default void unsubscribeIds(long[] ids, NetworkCallback callback) throws RemoteException {
        throw notCarried("unsubscribeIds");
    }

    default boolean isIndexValid(int index) throws RemoteException {
        throw notCarried("isIndexValid");
    }

    default boolean isDeviceActive(long deviceId) throws RemoteException {
        throw notCarried("isDeviceActive");
    }

    default boolean checkAllIds(long[] ids) throws RemoteException {
        throw notCarried("checkAllIds");
    }

    default SerializableParcelable findByPair(String first, String second) throws RemoteException {
        throw notCarried("findByPair");
    }

    default SerializableParcelable findByNames(String[] names) throws RemoteException {
        throw notCarried("findByNames");
    }

    default void setDefault(SerializableParcelable payload) throws RemoteException {
        throw notCarried("setDefault");
    }

    default void attachListenerTo(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("attachListenerTo");
    }

    default SerializableParcelable lookupByName(String name) throws RemoteException {
        throw notCarried("lookupByName");
    }

    default void pushPayload(SerializableParcelable payload) throws RemoteException {
        throw notCarried("pushPayload");
    }

    default void removeListenerAll(NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("removeListenerAll");
    }

    default void clearKey(String appName) throws RemoteException {
        throw notCarried("clearKey");
    }

    default boolean isSubscribed(long id) throws RemoteException {
        throw notCarried("isSubscribed");
    }

    default SerializableParcelable getPrimary() throws RemoteException {
        throw notCarried("getPrimary");
    }

    default SerializableParcelable lookupDevice(long id) throws RemoteException {
        throw notCarried("lookupDevice");
    }

    default void attachListenerWith(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("attachListenerWith");
    }

    default void endSession(String sessionToken) throws RemoteException {
        throw notCarried("endSession");
    }

    default boolean hasPayload(SerializableParcelable payload) throws RemoteException {
        throw notCarried("hasPayload");
    }

    default SerializableParcelable fetchDevice(long id) throws RemoteException {
        throw notCarried("fetchDevice");
    }

    default SerializableParcelable fetchPayload(SerializableParcelable payload) throws RemoteException {
        throw notCarried("fetchPayload");
    }

    default void reset() throws RemoteException {
        throw notCarried("reset");
    }

    default void closeSession(String sessionToken) throws RemoteException {
        throw notCarried("closeSession");
    }

    default SerializableParcelable getLatest() throws RemoteException {
        throw notCarried("getLatest");
    }

    default SerializableParcelable fetchByTime(long time) throws RemoteException {
        throw notCarried("fetchByTime");
    }

    default SerializableParcelable transformPayload(SerializableParcelable payload) throws RemoteException {
        throw notCarried("transformPayload");
    }

    default void addCallback(ApiCallback callback) throws RemoteException {
        throw notCarried("addCallback");
    }

    default void removeKey(String appName) throws RemoteException {
        throw notCarried("removeKey");
    }

    default int getDeviceCount() throws RemoteException {
        throw notCarried("getDeviceCount");
    }

    default SerializableParcelable processPayload(SerializableParcelable payload) throws RemoteException {
        throw notCarried("processPayload");
    }

    default void unsetKey(String key) throws RemoteException {
        throw notCarried("unsetKey");
    }

    default SerializableParcelable lookupByAlias(String alias) throws RemoteException {
        throw notCarried("lookupByAlias");
    }

    default void addCallbackFinal(ApiCallback callback) throws RemoteException {
        throw notCarried("addCallbackFinal");
    }

    default int[] getIndices() throws RemoteException {
        throw notCarried("getIndices");
    }

    default SerializableParcelable getFallback() throws RemoteException {
        throw notCarried("getFallback");
    }

    default void addCallbackOnce(ApiCallback callback) throws RemoteException {
        throw notCarried("addCallbackOnce");
    }

    default void removeCallbackLater(ApiCallback callback) throws RemoteException {
        throw notCarried("removeCallbackLater");
    }

    default SerializableParcelable getSecondary() throws RemoteException {
        throw notCarried("getSecondary");
    }

    default String[] listKeys() throws RemoteException {
        throw notCarried("listKeys");
    }

    default void flushCallback(ApiCallback callback) throws RemoteException {
        throw notCarried("flushCallback");
    }

    default void syncCallback(ApiCallback callback) throws RemoteException {
        throw notCarried("syncCallback");
    }

    default String[] listNames() throws RemoteException {
        throw notCarried("listNames");
    }

    default SerializableParcelable getRoot() throws RemoteException {
        throw notCarried("getRoot");
    }

    default SerializableParcelable getTail() throws RemoteException {
        throw notCarried("getTail");
    }

    public static abstract class Stub extends Binder implements DeviceControlApi {
        private static final String DESCRIPTOR = "com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi";
        static final int TRANSACTION_getCount = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isPaused = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_removeCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_removeCallbackAll = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_clearCallback = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_clearCallbackAlt = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setCallbackTimeout = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setCallbackPeriod = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_addCallbackAlt = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_addCallbackLate = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_describeFor = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_describeWithPayload = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_describeWithResolver = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_describeFiltered = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_describeQuery = IBinder.FIRST_CALL_TRANSACTION + 15;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a local Stub is returned as is, and a remote binder is wrapped
         * in a Proxy.
         */
        public static DeviceControlApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof DeviceControlApi) {
                return (DeviceControlApi) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every call is two-way: the reply carries the exception header, then the result if any.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_getCount || code > TRANSACTION_describeQuery) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getCount: {
                    int result = getCount();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_isReady: {
                    boolean result = isReady();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isPaused: {
                    boolean result = isPaused();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_removeCallback:
                    removeCallback(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_removeCallbackAll:
                    removeCallbackAll(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_clearCallback:
                    clearCallback(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_clearCallbackAlt:
                    clearCallbackAlt(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_setCallbackTimeout:
                    setCallbackTimeout(ApiCallback.Stub.asInterface(data.readStrongBinder()), data.readLong());
                    break;
                case TRANSACTION_setCallbackPeriod:
                    setCallbackPeriod(ApiCallback.Stub.asInterface(data.readStrongBinder()), data.readLong());
                    break;
                case TRANSACTION_addCallbackAlt:
                    addCallbackAlt(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_addCallbackLate:
                    addCallbackLate(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_describeFor: {
                    String result = describeFor(NetworkCallback.Stub.asInterface(data.readStrongBinder()),
                            data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_describeWithPayload: {
                    NetworkCallback callback = NetworkCallback.Stub.asInterface(data.readStrongBinder());
                    // 0 for a null payload, else 1 and the payload, as the Proxy writes it.
                    SerializableParcelable payload =
                            data.readInt() != 0 ? SerializableParcelable.CREATOR.createFromParcel(data) : null;
                    String result = describeWithPayload(callback, payload, data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_describeWithResolver: {
                    String result = describeWithResolver(
                            EarconDualModeCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_describeFiltered: {
                    String result = describeFiltered(NetworkCallback.Stub.asInterface(data.readStrongBinder()),
                            data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_describeQuery: {
                    String result = describeQuery(DeviceCapabilityListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            // The calls without a result reply with the exception header only.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements DeviceControlApi {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            private static IBinder binderOf(IInterface callback) {
                return callback != null ? callback.asBinder() : null;
            }

            private static Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Sends the request, recycles it and returns the reply past its exception header; the
             * caller reads the result, if any, and recycles the reply.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private void callWithCallback(int code, ApiCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                call(code, data).recycle();
            }

            private void callWithCallback(int code, ApiCallback callback, long value) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                data.writeLong(value);
                call(code, data).recycle();
            }

            private String describe(int code, IInterface callback, String[] names) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                data.writeStringArray(names);
                return readString(call(code, data));
            }

            private static String readString(Parcel reply) {
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            private static int readInt(Parcel reply) {
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getCount() throws RemoteException {
                return readInt(call(TRANSACTION_getCount, request()));
            }

            @Override
            public boolean isReady() throws RemoteException {
                return readInt(call(TRANSACTION_isReady, request())) != 0;
            }

            @Override
            public boolean isPaused() throws RemoteException {
                return readInt(call(TRANSACTION_isPaused, request())) != 0;
            }

            @Override
            public void removeCallback(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_removeCallback, callback);
            }

            @Override
            public void removeCallbackAll(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_removeCallbackAll, callback);
            }

            @Override
            public void clearCallback(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_clearCallback, callback);
            }

            @Override
            public void clearCallbackAlt(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_clearCallbackAlt, callback);
            }

            @Override
            public void setCallbackTimeout(ApiCallback callback, long timeoutMs) throws RemoteException {
                callWithCallback(TRANSACTION_setCallbackTimeout, callback, timeoutMs);
            }

            @Override
            public void setCallbackPeriod(ApiCallback callback, long timeoutMs) throws RemoteException {
                callWithCallback(TRANSACTION_setCallbackPeriod, callback, timeoutMs);
            }

            @Override
            public void addCallbackAlt(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_addCallbackAlt, callback);
            }

            @Override
            public void addCallbackLate(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_addCallbackLate, callback);
            }

            @Override
            public String describeFor(NetworkCallback callback, String[] deviceNames) throws RemoteException {
                return describe(TRANSACTION_describeFor, callback, deviceNames);
            }

            @Override
            public String describeWithPayload(NetworkCallback callback, SerializableParcelable payload, String[] filter)
                    throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                if (payload != null) {
                    data.writeInt(1);
                    payload.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStringArray(filter);
                return readString(call(TRANSACTION_describeWithPayload, data));
            }

            @Override
            public String describeWithResolver(EarconDualModeCallback callback, String[] ids) throws RemoteException {
                return describe(TRANSACTION_describeWithResolver, callback, ids);
            }

            @Override
            public String describeFiltered(NetworkCallback callback, String[] features) throws RemoteException {
                return describe(TRANSACTION_describeFiltered, callback, features);
            }

            @Override
            public String describeQuery(DeviceCapabilityListener listener) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(listener));
                return readString(call(TRANSACTION_describeQuery, data));
            }
        }
    }
}
