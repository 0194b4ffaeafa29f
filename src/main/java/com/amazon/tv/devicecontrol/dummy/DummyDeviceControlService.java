/*
 * Answers device control interface calls with no backing service behind them. Calls follow three
 * patterns: many queries and some void calls throw DeadObjectException, some void calls only log a
 * warning, and calls that take a callback send the "Unbound service" message through it before
 * returning. Three private guard helpers keep that callback path from failing on null by
 * substituting a local callback that only logs. The class has no fields, so no call depends on any
 * earlier one.
 */
package com.amazon.tv.devicecontrol.dummy;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.tv.devicecontrol.api.aidl.ApiCallback;
import com.amazon.tv.devicecontrol.api.aidl.DeviceCapabilityListener;
import com.amazon.tv.devicecontrol.api.aidl.DeviceControlApi;
import com.amazon.tv.devicecontrol.api.aidl.EarconDualModeCallback;
import com.amazon.tv.devicecontrol.api.aidl.IrLearningCallback;
import com.amazon.tv.devicecontrol.api.aidl.NetworkCallback;
import com.amazon.tv.devicecontrol.api.aidl.SerializableParcelable;
import com.amazon.tv.devicecontrol.api.aidl.SignalSettledCallback;

/**
 * Stand-in for an unbound device control service: calls either throw
 * DeadObjectException, only log, or report "Unbound service" to the callback.
 */
public class DummyDeviceControlService implements DeviceControlApi {
    @Override
    public String describeDeviceAt(int index, NetworkCallback listener) throws RemoteException {
        // Declared to throw RemoteException because the caller's callback may throw it, and such
        // an exception passes straight out; the error is reported synchronously, then null is
        // returned as the description.
        guardNetworkCallback(listener).onNetworkError("Unbound service");
        return null;
    }

    @Override
    public String registerDeviceCapabilityListener(DeviceCapabilityListener listener) throws DeadObjectException {
        // DeadObjectException is a RemoteException subclass, so callers that already catch
        // RemoteException around binder calls handle this like a dead remote process.
        throw new DeadObjectException();
    }

    @Override
    public String registerEarconListener(EarconDualModeCallback callback, String[] ids) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public String describeSelection(IrLearningCallback callback, int step) throws RemoteException {
        // Unlike the other callback methods, this one checks for null inline instead of using a
        // guard helper, logging and skipping the IR message.
        if (callback == null) {
            Log.i("DeviceControlDummySvc", "learning callback is null");
        } else {
            callback.onIrMessage("Unbound service");
        }
        return null;
    }

    @Override
    public IBinder asBinder() {
        // No binder exists behind this object, so code that calls asBinder, for example to link a
        // death notification, gets null and must handle it.
        return null;
    }

    @Override
    public SerializableParcelable getDefaultDevice() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getDeviceByIndex(int index) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getDeviceById(long deviceId) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable findDevice(long first, long second) throws DeadObjectException {
        // Both long keys are taken but never examined; the call fails before any lookup.
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable resolveDevice(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable resolveDeviceFiltered(SerializableParcelable payload, String[] ids) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getDevicesByIds(long[] deviceIds) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getDevicesByNames(String[] deviceNames) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public String describeListener(NetworkCallback pendingTvEventListener) {
        // Returns null without touching the listener, unlike describeDeviceAt and describeIndexed,
        // which first report the error through their callback.
        return null;
    }

    @Override
    public String registerDeviceStateListener(NetworkCallback callback, SerializableParcelable payload, String[] filter) throws RemoteException {
        // Registration fails at once: the error goes through the callback, and null is returned in
        // place of a registration result.
        guardNetworkCallback(callback).onNetworkError("Unbound service");
        return null;
    }

    @Override
    public String registerScreenStateListener(NetworkCallback callback, String[] deviceNames) throws RemoteException {
        guardNetworkCallback(callback).onNetworkError("Unbound service");
        return null;
    }

    @Override
    public void registerCallbackFlag(int flags, ApiCallback callback, boolean enabled) throws RemoteException {
        // The flag and enabled arguments are ignored; only the callback is used.
        guardCallback(callback).onMessage("Unbound service");
    }

    @Override
    public void registerCallbackFiltered(int flags, ApiCallback callback, String[] filters) throws RemoteException {
        // The filters are neither read nor validated, so a null filter array causes no error here.
        guardCallback(callback).onMessage("Unbound service");
    }

    @Override
    public void subscribeRange(long start, long end, NetworkCallback callback) throws RemoteException {
        // The range bounds are not checked; any start and end lead to the same error report.
        guardNetworkCallback(callback).onNetworkError("Unbound service");
    }

    @Override
    public void setPayloadAt(long index, SerializableParcelable payload) throws DeadObjectException {
        // Throws rather than only logging as setDeviceState does, so a caller of this setter sees
        // the failure as an exception.
        throw new DeadObjectException();
    }

    @Override
    public void subscribeListener(long timeoutMs, NetworkCallback callback) throws RemoteException {
        // The timeout is not honoured: the error is delivered at once, on the calling thread,
        // before the method returns.
        guardNetworkCallback(callback).onNetworkError("Unbound service");
    }

    @Override
    public void notifyChange(long index, String type, String value, ApiCallback callback) throws RemoteException {
        // Index, type and value are discarded; the callback gets the same message whatever they
        // hold.
        guardCallback(callback).onMessage("Unbound service");
    }

    @Override
    public void swapPayloads(SerializableParcelable first, SerializableParcelable second) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void transferPayload(SerializableParcelable from, SerializableParcelable to, ApiCallback callback) throws RemoteException {
        // Neither payload argument is inspected; only the callback receives the error.
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void attachCallback(SerializableParcelable payload, ApiCallback callback) throws RemoteException {
        // The callback is never stored, so no later event reaches it; this error is the only call
        // it gets.
        guardCallback(callback).onMessage("Unbound service");
    }

    @Override
    public void attachListener(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws DeadObjectException {
        // Takes a network callback but throws instead of calling it, so the listener is never
        // notified here.
        throw new DeadObjectException();
    }

    @Override
    public void unregisterCallback(ApiCallback callback) throws RemoteException {
        // Unregistering a callback that was never registered still sends an error message to it.
        guardCallback(callback).onMessage("Unbound service");
    }

    @Override
    public void setCallbackEnabled(ApiCallback callback, boolean enabled) throws DeadObjectException {
        // Also throws despite taking a callback, while setCallbackDelay just below reports through
        // its callback instead.
        throw new DeadObjectException();
    }

    @Override
    public void setCallbackDelay(ApiCallback callback, long delayMs) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");
    }

    /**
     * Calls with nothing to report through only leave a warning in the log and return normally, so
     * the caller gets no sign that the call had no effect.
     */
    @Override
    public void unregisterDeviceControlEnabledListener(String sessionToken) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'unregisterDeviceControlEnabledListener' from dummy service");
    }

    @Override
    public void setDeviceState(String controllerName, long id, SerializableParcelable payload) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'setDeviceState' from dummy service");
    }

    @Override
    public void configureWithListener(String controllerName, long id, NetworkCallback callback) throws RemoteException {
        guardNetworkCallback(callback).onNetworkError("Unbound service");
    }

    @Override
    public void setScreenState(String property, SerializableParcelable payload) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'setScreenState' from dummy service");
    }

    @Override
    public void addListener(String controllerName, NetworkCallback pendingTvEventListener) throws RemoteException {
        guardNetworkCallback(pendingTvEventListener).onNetworkError("Unbound service");
    }

    @Override
    public void sendFeedback(String targetA, String targetB) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'sendFeedback' from dummy service");
    }

    @Override
    public void bindWithObserver(String first, String second, int level, SignalSettledCallback callback) throws RemoteException {
        // Uses the signal guard, so a null observer yields a log line and not a
        // NullPointerException; the level argument is ignored.
        guardSignalCallback(callback).onSignalError("Unbound service");
    }

    @Override
    public void bindWithListener(String controllerName, String target, NetworkCallback callback) throws RemoteException {
        guardNetworkCallback(callback).onNetworkError("Unbound service");
    }

    @Override
    public void subscribeIds(long[] ids, NetworkCallback pendingTvEventListener) throws RemoteException {
        // The id array is not read, so an empty or null array gets the same error.
        guardNetworkCallback(pendingTvEventListener).onNetworkError("Unbound service");
    }

    @Override
    public boolean isAllowed(String packageName, long packageVersionCode) throws DeadObjectException {
        // Throws rather than returning false, so a missing service is never mistaken for a denied
        // package.
        throw new DeadObjectException();
    }

    /**
     * Returns the given callback or, when it is null, a new anonymous callback whose error method
     * logs that the callback was null and whose other methods do nothing. This lets callers invoke
     * onNetworkError with no null check of their own.
     */
    private static NetworkCallback guardNetworkCallback(NetworkCallback callback) {
        return callback == null ? new NetworkCallback() {
            @Override
            public void onNetworkChanged(SerializableParcelable tvEvent) {
            }

            @Override
            public void onNetworkError(String error) {
                Log.i("DeviceControlDummySvc", "network callback is null");
            }

            @Override
            public IBinder asBinder() {
                // The substitute also returns a null binder, like the outer class.
                return null;
            }
        } : callback;
    }

    /**
     * Same pattern for ApiCallback: onMessage logs and onComplete does nothing, so the substitute
     * never signals completion.
     */
    private static ApiCallback guardCallback(ApiCallback callback) {
        return callback == null ? new ApiCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onMessage(String message) {
                Log.i("DeviceControlDummySvc", "callback is null");
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        } : callback;
    }

    /**
     * Signal variant: onSignalError logs, while onSignalLost and onSignalSettled are empty, since
     * the error method is the only one called in this class.
     */
    private static SignalSettledCallback guardSignalCallback(SignalSettledCallback callback) {
        return callback == null ? new SignalSettledCallback() {
            @Override
            public void onSignalLost()  {
            }

            @Override
            public void onSignalSettled()  {
            }

            @Override
            public void onSignalError(String error) {
                Log.i("DeviceControlDummySvc", "signal callback is null");
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        } : callback;
    }

    @Override
    public SerializableParcelable refineDevice(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public String describeIndexed(int position, NetworkCallback callback) throws RemoteException {
        guardNetworkCallback(callback).onNetworkError("Unbound service");
        return null;
    }

    @Override
    public String registerModeStateListener(NetworkCallback callback, String[] features) throws RemoteException {
        guardNetworkCallback(callback).onNetworkError("Unbound service");
        return null;
    }

    @Override
    public String describeNames(String[] deviceIds) throws DeadObjectException {
        // Unlike describeDeviceAt, this describe variant has no callback and throws.
        throw new DeadObjectException();
    }

    @Override
    public void unsubscribe(long timeoutMs, NetworkCallback observer) throws RemoteException {
        // Unsubscribing also reports an error through the observer rather than succeeding quietly,
        // so an observer can receive an error during teardown.
        guardNetworkCallback(observer).onNetworkError("Unbound service");

    }

    @Override
    public void mergePayloads(SerializableParcelable payload, SerializableParcelable other, ApiCallback callback) throws RemoteException {
        // Neither payload is merged or inspected.
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void detachCallback(SerializableParcelable payload, ApiCallback callback) throws DeadObjectException {
        // Detaching a callback throws, while detachListener just below reports through its
        // listener instead.
        throw new DeadObjectException();
    }

    @Override
    public void detachListener(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws RemoteException {
        guardNetworkCallback(pendingTvEventListener).onNetworkError("Unbound service");

    }

    @Override
    public void startVolumeUpBurst(ApiCallback messageCallback) throws RemoteException {
        // Burst start and stop each answer through the callback at once; no burst state is kept,
        // so a stop without a start behaves exactly the same.
        guardCallback(messageCallback).onMessage("Unbound service");

    }

    @Override
    public void volumeUp(ApiCallback callback, long steps) throws RemoteException {
        // The step count is ignored, whether zero, negative or large.
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void toggleCallback(ApiCallback callback, boolean enabled) throws RemoteException {
        // The enabled flag changes nothing; the callback gets the error either way.
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void removeListener(NetworkCallback listener) throws RemoteException {
        guardNetworkCallback(listener).onNetworkError("Unbound service");

    }

    @Override
    public void stopSession(String sessionToken) throws DeadObjectException {
        // Ending a session throws, while the unregister methods that take a session token only
        // log.
        throw new DeadObjectException();
    }

    @Override
    public void unbindPair(String targetA, String targetB) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'sendFeedback' from dummy service");
    }

    @Override
    public void refreshIrDeviceProfiles(long[] ids, NetworkCallback callback) throws RemoteException {
        // Combines two patterns: a warning is logged first, then the error goes to the callback.
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'refreshIrDeviceProfiles' from dummy service");
        guardNetworkCallback(callback).onNetworkError("Unbound service");
    }

    @Override
    public boolean isConfigured() throws DeadObjectException {
        // State checks like this throw instead of answering, so callers must catch the exception
        // to tell it apart from a false result.
        throw new DeadObjectException();
    }

    @Override
    public boolean isIndexValid(int index) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public boolean isDeviceActive(long deviceId) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public boolean checkAllIds(long[] ids) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable findByPair(String first, String second) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable findByNames(String[] names) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void setDefault(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void attachListenerTo(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws RemoteException {
        guardNetworkCallback(pendingTvEventListener).onNetworkError("Unbound service");

    }

    @Override
    public void stopVolumeUpBurst(ApiCallback callback) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void volumeDown(ApiCallback callback, long steps) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public SerializableParcelable lookupByName(String name) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void pushPayload(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void removeListenerAll(NetworkCallback pendingTvEventListener) throws RemoteException {
        guardNetworkCallback(pendingTvEventListener).onNetworkError("Unbound service");
    }

    @Override
    public void stopDiscovery(String appName) {
        // Logs only, and the app name does not appear in the message.
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'stopDiscovery' from dummy service");
    }

    @Override
    public boolean isEnabled() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public boolean isSubscribed(long id) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getPrimary() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable lookupDevice(long id) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void attachListenerWith(SerializableParcelable payload, NetworkCallback pendingTvEventListener) throws RemoteException {
        guardNetworkCallback(pendingTvEventListener).onNetworkError("Unbound service");

    }

    @Override
    public void startVolumeDownBurst(ApiCallback callback) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void unregisterScreenStateListener(String sessionToken) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'unregisterScreenStateListener' from dummy service");

    }

    @Override
    public boolean hasPayload(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable fetchDevice(long id) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable fetchPayload(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void reset() throws DeadObjectException {
        // Throws; this object holds no state that a reset could clear.
        throw new DeadObjectException();
    }

    @Override
    public void stopVolumeDownBurst(ApiCallback callback) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void unregisterDeviceStateListener(String sessionToken) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'unregisterDeviceStateListener' from dummy service");

    }

    @Override
    public SerializableParcelable getLatest() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable fetchByTime(long time) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable transformPayload(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void addCallback(ApiCallback callback) throws RemoteException {
        // addCallback, addCallbackOnce and addCallbackFinal behave the same here: each call sends
        // the error once and keeps no reference to the callback.
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void stopIrLearning(String appName) {
        Log.w("DeviceControlDummySvc", "DC service may be disconnected. Calling 'stopIrLearning' from dummy service");
    }

    @Override
    public int getDeviceCount() throws DeadObjectException {
        // Throws rather than returning zero, so an empty device list and a missing service stay
        // distinguishable.
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable processPayload(SerializableParcelable payload) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void mute(ApiCallback callback) throws RemoteException {
        // Mute and unmute only report through the callback; no mute state is tracked.
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void unmute(ApiCallback callback) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");
    }

    @Override
    public void unsetKey(String key) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable lookupByAlias(String alias) throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void addCallbackFinal(ApiCallback callback) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public int[] getIndices() throws DeadObjectException {
        // The array-returning queries throw rather than returning an empty array.
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getFallback() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void addCallbackOnce(ApiCallback callback) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public void removeCallbackLater(ApiCallback callback) throws RemoteException {
        // Nothing is scheduled; the callback gets the error before this method returns.
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public SerializableParcelable getSecondary() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public String[] listKeys() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public void flushCallback(ApiCallback callback) throws RemoteException {
        // flushCallback and syncCallback have no queue or state to act on and only send the error.
        guardCallback(callback).onMessage("Unbound service");
    }

    @Override
    public void syncCallback(ApiCallback callback) throws RemoteException {
        guardCallback(callback).onMessage("Unbound service");

    }

    @Override
    public String[] listNames() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getRoot() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public int getApiVersion() throws DeadObjectException {
        // Even the API version query throws, so a version check made before other calls must also
        // catch the exception.
        throw new DeadObjectException();
    }

    @Override
    public SerializableParcelable getTail() throws DeadObjectException {
        // Throws like the other getters, independent of any call made before it.
        throw new DeadObjectException();
    }

}
