/*
 * Adapts the DeviceControlApi calls onto a remote AIDL service obtained from getRemoteService(),
 * which subclasses supply and which is read afresh on every call. Volume, mute and burst commands
 * wrap the caller's MessageSink in an ApiCallback binder, so the service's completion and error
 * replies come back as sink.flush() and sink.write(). Subscriptions are kept in five maps of
 * CallbackHolder objects. refreshSubscriptions replays them against the current service by
 * wrapping each stored callback in a fresh listener binder and passing the stored arguments.
 * Remote failures are logged, and only isOn and isReady turn a dead service process into an
 * exception.
 */
package com.amazon.tv.devicecontrol.dummy;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.tv.devicecontrol.api.aidl.ApiCallback;
import com.amazon.tv.devicecontrol.api.aidl.DeviceCapabilityListener;
import com.amazon.tv.devicecontrol.api.aidl.EarconDualModeCallback;
import com.amazon.tv.devicecontrol.api.aidl.NetworkCallback;
import com.amazon.tv.devicecontrol.api.aidl.SerializableParcelable;
import com.amazon.tv.devicecontrol.commons.Callbacks.Connector;
import com.amazon.tv.devicecontrol.commons.Callbacks.DeviceControlException;
import com.amazon.tv.devicecontrol.commons.Callbacks.DeviceResponder;
import com.amazon.tv.devicecontrol.commons.Callbacks.ListCallbacks.ListCallback;
import com.amazon.tv.devicecontrol.commons.Callbacks.MessageSink;
import com.amazon.tv.devicecontrol.commons.Callbacks.StateObserver;
import com.amazon.tv.devicecontrol.commons.Dtos.DeviceStateDto;
import com.amazon.tv.devicecontrol.commons.Dtos.PowerState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseDeviceControlApi implements DeviceControlApi {

    private static final String TAG = "DCSAPI:" + BaseDeviceControlApi.class.getSimpleName();

    /**
     * Subscription stores keyed by a string. refreshSubscriptions walks each map in turn and
     * re-registers every held callback with whatever service getRemoteService() returns at that
     * moment.
     */
    private final HashMap<String, CallbackHolder<StateObserver>> screenStateCallbacks;

    private final HashMap<String, CallbackHolder<DeviceResponder>> deviceStateCallbacks;

    private final HashMap<String, CallbackHolder<Connector>> modeStateCallbacks;

    private final HashMap<String, CallbackHolder<Connector>> earconCallbacks;

    private final HashMap<String, CallbackHolder<ListCallback>> capabilityCallbacks;

    public BaseDeviceControlApi() {
        this.screenStateCallbacks = new HashMap<>();
        this.deviceStateCallbacks = new HashMap<>();
        this.modeStateCallbacks = new HashMap<>();
        this.earconCallbacks = new HashMap<>();
        this.capabilityCallbacks = new HashMap<>();
    }

    /**
     * Turns a ListCallback into a capability listener binder the service can call. A null receiver
     * yields null, and that null is then passed to the service as is.
     */
    private DeviceCapabilityListener toCapabilityCallback(ListCallback receiver) {
        if (receiver == null) {
            return null;
        }

        // As an AIDL Stub this object is a Binder, so the remote service invokes
        // onCapabilityChanged across processes on a binder thread, and the receiver runs there.
        return new DeviceCapabilityListener.Stub() {

            @Override
            @SuppressWarnings("unchecked")
            public void onCapabilityChanged(SerializableParcelable value) {
                logEvent("device capability callback");
                // The payload is cast to a raw List without checking element types. A payload that
                // is not a List throws ClassCastException inside the binder call.
                receiver.onResult((List) value.getValue());
            }
        };
    }

    /**
     * Unpacks a DeviceStateDto from each change event and hands its device type and state to the
     * responder as two separate values.
     */
    private NetworkCallback toDeviceStateCallback(DeviceResponder responder) {
        if (responder == null) {
            return null;
        }

        return new NetworkCallback.Stub() {

            @Override
            public void onNetworkChanged(SerializableParcelable value) {
                logEvent("device state callback");
                DeviceStateDto data = (DeviceStateDto) value.getValue();
                responder.respond(data.getDeviceType(), data.getDeviceState());
            }

            @Override
            public void onNetworkError(String code) {
                // Errors reach only the log. The responder gets no call for a failed update, and
                // the same holds for the mode and screen listeners below.
                logEvent("device state onError ( should never be called ! ) " + code);
            }
        };
    }

    /**
     * Forwards each mode change to connectTo as a String. A payload of any other type throws
     * ClassCastException.
     */
    private NetworkCallback toModeStateCallback(Connector connector) {
        if (connector == null) {
            return null;
        }

        return new NetworkCallback.Stub() {

            @Override
            public void onNetworkChanged(SerializableParcelable value) {
                logEvent("mode state callback ");
                connector.connectTo((String) value.getValue());
            }

            @Override
            public void onNetworkError(String code) {
                logEvent("mode state onError ( should never be called ! ) " + code);
            }
        };
    }

    /**
     * Delivers each screen power change to the observer, casting the payload to PowerState.
     */
    private NetworkCallback toScreenStateCallback(StateObserver observer) {
        if (observer == null) {
            return null;
        }

        return new NetworkCallback.Stub() {

            @Override
            public void onNetworkChanged(SerializableParcelable value) {
                logEvent("screen state callback ");
                observer.onStateChanged((PowerState) value.getValue());
            }

            @Override
            public void onNetworkError(String code) {
                logEvent("screen state onError ( should never be called ! ) " + code);
            }
        };
    }

    /**
     * Logs at error level with the stack trace and notifies no caller, which is why isOn and
     * isReady fall back to false after calling it.
     */
    private static void logRemoteException(RemoteException e) {
        Log.e(TAG, e.getMessage(), e);
    }

    /**
     * Reports an IPC failure to the caller's sink, if any, as a plain message, in addition to
     * logging it.
     */
    private static void handleRemoteException(RemoteException e, MessageSink sink) {
        logRemoteException(e);
        if (sink != null) {
            sink.write("An IPC error occurred");
        }
    }

    /**
     * Copies a string collection into the String[] shape the AIDL methods take. Null gives an
     * empty array, so the service never receives null for arguments. For example, a two-element
     * list yields a String[] of length 2 in the collection's iteration order.
     */
    private static String[] toStringArray(Collection<String> array) {
        if (array == null) {
            return new String[0];
        }

        int size = array.size();
        return Arrays.copyOf(array.toArray(), size, String[].class);
    }

    /**
     * Wraps a collection in a SerializableParcelable for transport. Null becomes an empty
     * ArrayList, so the service receives an empty list rather than null.
     */
    private static <T> SerializableParcelable toResultData(Collection<T> map) {
        if(map == null) {
            map = new ArrayList<>();
        }

        // The collection's class must implement Serializable, or this cast throws
        // ClassCastException.
        return new SerializableParcelable((Serializable) map);
    }

    /**
     * Maps the two earcon events onto the Connector: completion calls connect() with no target,
     * while each mode message calls connectTo(mode).
     */
    private EarconDualModeCallback toEarconCallback(Connector connector) {
        if (connector == null) {
            return null;
        }

        return new EarconDualModeCallback.Stub() {
            @Override
            public void onComplete() {
                logEvent("earcon detection complete ");
                connector.connect();
            }

            @Override
            public void onMessage(String mode) {
                logEvent("earcon mode state callback ");
                connector.connectTo(mode);
            }
        };
    }

    /**
     * Supplies the binder used by every call here. Because it is fetched per call, a subclass can
     * swap the service without rebuilding this object.
     */
    protected abstract com.amazon.tv.devicecontrol.api.aidl.DeviceControlApi getRemoteService();

    /**
     * Bridges the service's reply callback to the caller's sink: onComplete flushes the sink, and
     * onMessage writes the error text into it. A null sink gives a null callback, so the command
     * is still sent but the service receives no reply channel.
     */
    private ApiCallback toResultCallback(MessageSink sink) {
        if (sink == null) {
            return null;
        }

        return new ApiCallback.Stub() {

            @Override
            public void onComplete() {
                logEvent("callback onSuccess");
                sink.flush();
            }

            @Override
            public void onMessage(String error) {
                logEvent("callback onError : " + error);
                sink.write(error);
            }
        };
    }

    /**
     * Every command below has the same shape. It logs, sends through the current service with a
     * sink-backed reply callback, and on RemoteException reports the failure to that same sink via
     * handleRemoteException.
     */
    @Override
    public void startVolumeUpBurst(MessageSink sink) {
        logEvent("startVolumeUpBurst");
        try {
            getRemoteService().startVolumeUpBurst(toResultCallback(sink));
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }

    @Override
    public void volumeUp(MessageSink sink, long steps) {
        logEvent("tryVolumeUp");
        try {
            getRemoteService().volumeUp(toResultCallback(sink), steps);
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }

    /**
     * Answers with the service's isConfigured() result. A dead service process surfaces as
     * DeviceControlException, so the caller can tell a lost service from a false answer. Any other
     * RemoteException is logged and reported as false.
     */
    @Override
    public boolean isOn() throws DeviceControlException {
        logEvent("isConfigured");
        try {
            return getRemoteService().isConfigured();
        } catch (DeadObjectException e) {
            throw new DeviceControlException(e.getMessage());
        } catch (RemoteException e) {
            logRemoteException(e);
            return false;
        }
    }

    /**
     * Re-registers every held subscription in a fixed order: screen state, device state, earcon,
     * mode state, then capability. Each registration builds a new listener binder from the stored
     * callback, so the service sees new binder objects on each refresh. The string each register
     * call returns is saved into the holder via setError.
     */
    @Override
    public void refreshSubscriptions() {
        Set<String> callbackKeys = null;
        CallbackHolder<StateObserver> screenHolder;
        CallbackHolder<DeviceResponder> deviceStateHolder;
        CallbackHolder<Connector> modeHolder;
        CallbackHolder<Connector> earconHolder;
        CallbackHolder<ListCallback> capabilityHolder;

        callbackKeys = screenStateCallbacks.keySet();
        for (String key : callbackKeys) {
            try {
                screenHolder = screenStateCallbacks.get(key);
                screenHolder.setError(getRemoteService().registerScreenStateListener(
                        toScreenStateCallback(screenHolder.getCallback()),
                        toStringArray(screenHolder.getArguments())));
            } catch (RemoteException e) {
                // A failure for one key is logged and the loop moves on, so one failed
                // registration does not stop the rest.
                logRemoteException(e);
            }
        }

        callbackKeys = deviceStateCallbacks.keySet();
        for (String key : callbackKeys) {
            try {
                deviceStateHolder = deviceStateCallbacks.get(key);
                // Device-state registrations also send the holder's device-type parameters, and
                // null parameters are sent as an empty list.
                deviceStateHolder.setError(getRemoteService().registerDeviceStateListener(
                        toDeviceStateCallback(deviceStateHolder.getCallback()),
                        toResultData(deviceStateHolder.getParameters()),
                        toStringArray(deviceStateHolder.getArguments())));
            } catch (RemoteException e) {
                logRemoteException(e);
            }
        }
        callbackKeys = earconCallbacks.keySet();
        for (String key : callbackKeys) {
            try {
                earconHolder = earconCallbacks.get(key);
                earconHolder.setError(getRemoteService().registerEarconListener(
                        toEarconCallback(earconHolder.getCallback()),
                        toStringArray(earconHolder.getArguments())));
            } catch (RemoteException e) {
                logRemoteException(e);
            }
        }

        callbackKeys = modeStateCallbacks.keySet();
        for (String key : callbackKeys) {
            try {
                modeHolder = modeStateCallbacks.get(key);
                modeHolder.setError(getRemoteService().registerModeStateListener(
                        toModeStateCallback(modeHolder.getCallback()),
                        toStringArray(modeHolder.getArguments())));
            } catch (RemoteException e) {
                logRemoteException(e);
            }
        }

        callbackKeys = capabilityCallbacks.keySet();
        for (String key : callbackKeys) {
            try {
                capabilityHolder = capabilityCallbacks.get(key);
                // Capability registration sends only the listener; the holder's arguments and
                // parameters are not used for it.
                capabilityHolder.setError(getRemoteService().registerDeviceCapabilityListener(
                        toCapabilityCallback(capabilityHolder.getCallback())));
            } catch (RemoteException e) {
                logRemoteException(e);
            }
        }
    }

    @Override
    public void stopVolumeUpBurst(MessageSink sink) {

        logEvent("startVolumeUpBurst");
        try {
            getRemoteService().stopVolumeUpBurst(toResultCallback(sink));
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }

    @Override
    public void volumeDown(MessageSink sink, long steps) {
        logEvent("tryVolumeDown");
        try {
            getRemoteService().volumeDown(toResultCallback(sink), steps);
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }

    /**
     * Writes an info-level log line with a fixed prefix. It is called at the start of each command
     * here and by the listener binders when events arrive.
     */
    @Override
    public void logEvent(String processName) {
        Log.i(TAG, "AIDL [wrapper:1.50|commons:1.50|aidl:1.50] "
                + "--> "
                + processName
                + " called (wrapper)");
    }

    @Override
    public void startVolumeDownBurst(MessageSink sink) {
        logEvent("startVolumeUpBurst");
        try {
            getRemoteService().startVolumeDownBurst(toResultCallback(sink));
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }

    /**
     * The error-level counterpart of logEvent, with the same prefix.
     */
    @Override
    public void logError(String error) {
        Log.e(TAG, "AIDL [wrapper:1.50|commons:1.50|aidl:1.50] "
                + "--> "
                + "Error :"
                + error);
    }

    /**
     * Follows the same contract as isOn, but is backed by the service's isEnabled().
     */
    @Override
    public boolean isReady() throws DeviceControlException {
        logEvent("isEnabled");
        try {
            return getRemoteService().isEnabled();
        } catch (DeadObjectException e) {
            throw new DeviceControlException(e.getMessage());
        } catch (RemoteException e) {
            logRemoteException(e);
            return false;
        }

    }

    @Override
    public void stopVolumeDownBurst(MessageSink sink) {
        logEvent("startVolumeUpBurst");
        try {
            getRemoteService().stopVolumeDownBurst(toResultCallback(sink));
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }

    @Override
    public void mute(MessageSink sink) {
        logEvent("tryMute");
        try {
            getRemoteService().mute(toResultCallback(sink));
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }

    @Override
    public void unmute(MessageSink sink) {
        logEvent("tryUnMute");
        try {
            getRemoteService().unmute(toResultCallback(sink));
        } catch (RemoteException e) {
            handleRemoteException(e, sink);
        }
    }
}
