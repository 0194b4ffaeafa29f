/*
 * Carries device control calls across a binder: Proxy writes DESCRIPTOR's interface token and the
 * arguments into a Parcel, sends it under one of sixteen transaction codes and reads back the
 * exception header and any result, while Stub.onTransact reads the same fields in the same order
 * and calls the matching abstract method. A change to a code, an argument's type or the order of
 * writes must be made in Proxy and onTransact together. Callbacks cross as strong binders and are
 * read back through each callback type's Stub.asInterface. Methods without a transaction default
 * to throwing notCarried's RemoteException.
 */
package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device control service (DCS), bound with the action
 * "com.amazon.tv.devicecontrol.AIDL_SERVICE" in package "com.amazon.tv.devicecontrol". Stub and
 * Proxy carry the calls this client makes: the API version (getApiVersion), the two readiness checks
 * and the volume and mute operations, plus the listener registrations that
 * BaseDeviceControlApi.refreshSubscriptions replays. A service implements Stub; results of the
 * volume and mute operations come back through the ApiCallback passed with each call.
 */
public interface DeviceControlApi extends IInterface {
    /**
     * Version of the service's API; DeviceControlClient wraps its calls in one guard for every
     * newer version.
     */
    int getApiVersion() throws RemoteException;

    /**
     * Sent with no arguments; the boolean comes back as an int, 1 for true and 0 for false, and
     * Proxy reads any nonzero value as true.
     */
    boolean isConfigured() throws RemoteException;

    /**
     * Same wire form as isConfigured, under the next transaction code.
     */
    boolean isEnabled() throws RemoteException;

    /**
     * The four burst calls, like volumeUp, volumeDown, mute and unmute, get a reply with only the
     * exception header; the callback travels as a strong binder and nothing comes back through the
     * reply itself.
     */
    void startVolumeUpBurst(ApiCallback callback) throws RemoteException;

    void stopVolumeUpBurst(ApiCallback callback) throws RemoteException;

    void startVolumeDownBurst(ApiCallback callback) throws RemoteException;

    void stopVolumeDownBurst(ApiCallback callback) throws RemoteException;

    /**
     * Volume up and volume down by the given number of steps.
     */
    void volumeUp(ApiCallback callback, long steps) throws RemoteException;

    /**
     * The steps value follows the callback binder in the request, the order in which onTransact
     * reads them back; neither Proxy nor onTransact checks its range.
     */
    void volumeDown(ApiCallback callback, long steps) throws RemoteException;

    /**
     * Same request shape as the burst calls: the interface token, then the callback binder.
     */
    void mute(ApiCallback callback) throws RemoteException;

    void unmute(ApiCallback callback) throws RemoteException;

    /**
     * Each register call returns the String the service writes after the exception header, read by
     * Proxy.readString; the string array is sent after the listener binder.
     */
    String registerScreenStateListener(NetworkCallback callback, String[] deviceNames) throws RemoteException;

    /**
     * The only carried call with a parcelable argument: a presence int, 1 followed by the
     * payload's own parcel form or 0 alone for null, sits between the binder and the filter array.
     */
    String registerDeviceStateListener(NetworkCallback callback, SerializableParcelable payload, String[] filter) throws RemoteException;

    String registerEarconListener(EarconDualModeCallback callback, String[] ids) throws RemoteException;

    String registerModeStateListener(NetworkCallback callback, String[] features) throws RemoteException;

    /**
     * Sends the listener binder with no array after it, so it does not go through Proxy.register.
     */
    String registerDeviceCapabilityListener(DeviceCapabilityListener listener) throws RemoteException;

    /**
     * The service's other calls, which only DummyDeviceControlService implements. No transaction
     * carries them, so a binder-backed object answers each with a RemoteException.
     */
    static RemoteException notCarried(String method) {
        // Returns rather than throws, so each default can end in throw notCarried(...) with no
        // return statement; for example notCarried("reset") gives a RemoteException with the
        // message "reset is not carried over the device control binder".
        return new RemoteException(method + " is not carried over the device control binder");
    }

    /**
     * Proxy overrides none of these defaults, so on a binder-backed object each throws locally and
     * no transaction is sent; a Stub subclass may override one to serve callers in its own
     * process.
     */
    default String describeDeviceAt(int index, NetworkCallback listener) throws RemoteException {
        throw notCarried("describeDeviceAt");
    }

    default String describeSelection(IrLearningCallback callback, int step) throws RemoteException {
        throw notCarried("describeSelection");
    }

    /**
     * Like every default with a result here, this throws rather than returning null, zero, false
     * or an empty array.
     */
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

    default void unregisterDeviceControlEnabledListener(String sessionToken) throws RemoteException {
        throw notCarried("unregisterDeviceControlEnabledListener");
    }

    default void setDeviceState(String controllerName, long id, SerializableParcelable payload) throws RemoteException {
        throw notCarried("setDeviceState");
    }

    default void configureWithListener(String controllerName, long id, NetworkCallback callback) throws RemoteException {
        throw notCarried("configureWithListener");
    }

    default void setScreenState(String property, SerializableParcelable payload) throws RemoteException {
        throw notCarried("setScreenState");
    }

    default void addListener(String controllerName, NetworkCallback pendingTvEventListener) throws RemoteException {
        throw notCarried("addListener");
    }

    default void sendFeedback(String targetA, String targetB) throws RemoteException {
        throw notCarried("sendFeedback");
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

    /**
     * Throws instead of answering false, so a caller going through a Proxy gets a RemoteException,
     * not a denial.
     */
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

    default void refreshIrDeviceProfiles(long[] ids, NetworkCallback callback) throws RemoteException {
        throw notCarried("refreshIrDeviceProfiles");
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

    default void stopDiscovery(String appName) throws RemoteException {
        throw notCarried("stopDiscovery");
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

    default void unregisterScreenStateListener(String sessionToken) throws RemoteException {
        throw notCarried("unregisterScreenStateListener");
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

    default void unregisterDeviceStateListener(String sessionToken) throws RemoteException {
        throw notCarried("unregisterDeviceStateListener");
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

    default void stopIrLearning(String appName) throws RemoteException {
        throw notCarried("stopIrLearning");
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

    /**
     * Last of the defaults; a call meant to cross the binder needs an abstract declaration, a
     * transaction code, a case in onTransact and a Proxy override instead of a default like these.
     */
    default SerializableParcelable getTail() throws RemoteException {
        throw notCarried("getTail");
    }

    /**
     * Service-side base: a subclass supplies the sixteen carried methods, and the constructor
     * registers the object as its own local interface under DESCRIPTOR, which lets asInterface
     * hand it back directly in the same process.
     */
    public static abstract class Stub extends Binder implements DeviceControlApi {
        /**
         * Identifies the interface on the wire: request() writes it as the interface token,
         * onTransact checks it with enforceInterface and returns it for INTERFACE_TRANSACTION, so
         * both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi";
        /**
         * Codes run without gaps from FIRST_CALL_TRANSACTION to FIRST_CALL_TRANSACTION + 15;
         * onTransact's range check uses the first and last, so a code outside that span also needs
         * the check widened, and both ends must agree on every number.
         */
        static final int TRANSACTION_getApiVersion = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isConfigured = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isEnabled = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startVolumeUpBurst = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_stopVolumeUpBurst = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_startVolumeDownBurst = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_stopVolumeDownBurst = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_volumeUp = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_volumeDown = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_mute = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_unmute = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_registerScreenStateListener = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_registerDeviceStateListener = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_registerEarconListener = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_registerModeStateListener = IBinder.FIRST_CALL_TRANSACTION + 14;
        /**
         * Last code; onTransact uses it as the upper bound of the carried range.
         */
        static final int TRANSACTION_registerDeviceCapabilityListener = IBinder.FIRST_CALL_TRANSACTION + 15;

        public Stub() {
            // attachInterface stores this object with DESCRIPTOR, so
            // queryLocalInterface(DESCRIPTOR) on it returns this object.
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
            // Gives the object attached in the Stub constructor when obj lives in this process,
            // and null for a remote binder, which then falls through to a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check also passes over a local object attached under the same
            // descriptor that does not implement DeviceControlApi.
            if (iin instanceof DeviceControlApi) {
                return (DeviceControlApi) iin;
            }
            // A new Proxy is made on each call; it keeps no state beyond the binder.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own Binder, so writing it into a Parcel sends this object.
            return this;
        }

        /**
         * Every call is two-way: the reply carries the exception header, then the result if any.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before enforceInterface because this query carries no interface token; the
            // reply is the descriptor string alone, with no exception header.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the carried span go to Binder.onTransact, which handles the
            // framework's own codes and returns false for an unknown one.
            if (code < TRANSACTION_getApiVersion || code > TRANSACTION_registerDeviceCapabilityListener) {
                return super.onTransact(code, data, reply, flags);
            }
            // Reads and checks the token that request() wrote first, which also moves the read
            // position to the first argument; on a mismatch the call is refused before any method
            // runs.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                // Calls with a result write the exception header and then the value, the order in
                // which Proxy.call reads the header and readInt or readString reads the value;
                // they return here instead of reaching the shared reply below.
                case TRANSACTION_getApiVersion: {
                    int result = getApiVersion();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_isConfigured: {
                    boolean result = isConfigured();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    boolean result = isEnabled();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // These cases read the callback binder, call the method and break out to the
                // shared reply after the switch.
                case TRANSACTION_startVolumeUpBurst:
                    startVolumeUpBurst(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_stopVolumeUpBurst:
                    stopVolumeUpBurst(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_startVolumeDownBurst:
                    startVolumeDownBurst(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_stopVolumeDownBurst:
                    stopVolumeDownBurst(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_volumeUp:
                    // Reads the binder before the long, matching the write order of the
                    // three-argument callWithCallback; swapping them would misread both.
                    volumeUp(ApiCallback.Stub.asInterface(data.readStrongBinder()), data.readLong());
                    break;
                case TRANSACTION_volumeDown:
                    volumeDown(ApiCallback.Stub.asInterface(data.readStrongBinder()), data.readLong());
                    break;
                case TRANSACTION_mute:
                    mute(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_unmute:
                    unmute(ApiCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_registerScreenStateListener: {
                    // createStringArray reads the array that Proxy.register wrote with
                    // writeStringArray after the binder.
                    String result = registerScreenStateListener(NetworkCallback.Stub.asInterface(data.readStrongBinder()),
                            data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_registerDeviceStateListener: {
                    // Reads the callback, then the presence int and payload, then the filter
                    // array, the same order Proxy.registerDeviceStateListener writes them.
                    NetworkCallback callback = NetworkCallback.Stub.asInterface(data.readStrongBinder());
                    // 0 for a null payload, else 1 and the payload, as the Proxy writes it.
                    SerializableParcelable payload =
                            data.readInt() != 0 ? SerializableParcelable.CREATOR.createFromParcel(data) : null;
                    // The filter array is read only after the payload's CREATOR has consumed
                    // exactly what its writeToParcel wrote.
                    String result = registerDeviceStateListener(callback, payload, data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_registerEarconListener: {
                    // EarconDualModeCallback.Stub, not NetworkCallback.Stub, turns this binder
                    // back into a listener, matching the declared parameter type.
                    String result = registerEarconListener(
                            EarconDualModeCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_registerModeStateListener: {
                    String result = registerModeStateListener(NetworkCallback.Stub.asInterface(data.readStrongBinder()),
                            data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_registerDeviceCapabilityListener: {
                    // The only register call with no array to read; the reply still carries a
                    // String.
                    String result = registerDeviceCapabilityListener(DeviceCapabilityListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            // The calls without a result reply with the exception header only.
            reply.writeNoException();
            // Reached only by the cases without a result, since each result case returns inside
            // the switch and out-of-range codes returned earlier.
            return true;
        }

        /**
         * Client-side wrapper returned by asInterface for a remote binder; each method builds a
         * request, makes a blocking call and recycles both Parcels.
         */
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
                // A null callback becomes a null binder instead of a NullPointerException, and
                // writeStrongBinder sends it as null.
                return callback != null ? callback.asBinder() : null;
            }

            private static Parcel request() {
                // Obtained from Parcel's pool; call() recycles it once the transaction is done.
                Parcel data = Parcel.obtain();
                // The token goes first because onTransact's enforceInterface reads it before any
                // argument.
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
                    // Flags 0 make this a two-way call that blocks until onTransact has written
                    // the reply.
                    this.remote.transact(code, data, reply, 0);
                    // readException consumes the header and rethrows an exception the service
                    // wrote there; after writeNoException it just moves past the header.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    // The request is recycled in every case, including when transact throws.
                    data.recycle();
                }
            }

            private void callWithCallback(int code, ApiCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                // No result to read, so the reply is recycled as soon as call() returns it.
                call(code, data).recycle();
            }

            private void callWithCallback(int code, ApiCallback callback, long value) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                // The long goes after the binder, the order onTransact reads for volumeUp and
                // volumeDown.
                data.writeLong(value);
                call(code, data).recycle();
            }

            /**
             * Shared by the three register calls whose request is a binder plus a string array;
             * the callback is typed as IInterface so NetworkCallback and EarconDualModeCallback
             * both fit.
             */
            private String register(int code, IInterface callback, String[] names) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                data.writeStringArray(names);
                return readString(call(code, data));
            }

            private static String readString(Parcel reply) {
                // The finally recycles the reply even when the read fails, so callers of call()
                // that use this helper never recycle it themselves.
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
            public int getApiVersion() throws RemoteException {
                // The request holds only the interface token.
                return readInt(call(TRANSACTION_getApiVersion, request()));
            }

            @Override
            public boolean isConfigured() throws RemoteException {
                return readInt(call(TRANSACTION_isConfigured, request())) != 0;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                return readInt(call(TRANSACTION_isEnabled, request())) != 0;
            }

            @Override
            public void startVolumeUpBurst(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_startVolumeUpBurst, callback);
            }

            @Override
            public void stopVolumeUpBurst(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_stopVolumeUpBurst, callback);
            }

            @Override
            public void startVolumeDownBurst(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_startVolumeDownBurst, callback);
            }

            @Override
            public void stopVolumeDownBurst(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_stopVolumeDownBurst, callback);
            }

            @Override
            public void volumeUp(ApiCallback callback, long steps) throws RemoteException {
                // Steps are passed unchanged; a zero or negative count is not filtered here.
                callWithCallback(TRANSACTION_volumeUp, callback, steps);
            }

            @Override
            public void volumeDown(ApiCallback callback, long steps) throws RemoteException {
                callWithCallback(TRANSACTION_volumeDown, callback, steps);
            }

            @Override
            public void mute(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_mute, callback);
            }

            @Override
            public void unmute(ApiCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_unmute, callback);
            }

            @Override
            public String registerScreenStateListener(NetworkCallback callback, String[] deviceNames) throws RemoteException {
                return register(TRANSACTION_registerScreenStateListener, callback, deviceNames);
            }

            @Override
            public String registerDeviceStateListener(NetworkCallback callback, SerializableParcelable payload, String[] filter)
                    throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(binderOf(callback));
                // Without this flag the service could not tell a null payload from the start of
                // the filter array.
                if (payload != null) {
                    data.writeInt(1);
                    payload.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStringArray(filter);
                return readString(call(TRANSACTION_registerDeviceStateListener, data));
            }

            @Override
            public String registerEarconListener(EarconDualModeCallback callback, String[] ids) throws RemoteException {
                return register(TRANSACTION_registerEarconListener, callback, ids);
            }

            @Override
            public String registerModeStateListener(NetworkCallback callback, String[] features) throws RemoteException {
                return register(TRANSACTION_registerModeStateListener, callback, features);
            }

            @Override
            public String registerDeviceCapabilityListener(DeviceCapabilityListener listener) throws RemoteException {
                Parcel data = request();
                // Only the listener binder follows the token; onTransact reads nothing more for
                // this code.
                data.writeStrongBinder(binderOf(listener));
                return readString(call(TRANSACTION_registerDeviceCapabilityListener, data));
            }
        }
    }
}
