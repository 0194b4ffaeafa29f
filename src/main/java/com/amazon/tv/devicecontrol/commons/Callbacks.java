package com.amazon.tv.devicecontrol.commons;

import com.amazon.tv.devicecontrol.commons.DeviceTypes.DeviceType;

import java.util.List;

/**
 * Common callback interfaces used by DCS applications.
 *
 */
public class Callbacks {

    /**
     * Custom checked exception that can be used in interface callbacks by
     * all apps using Device Control Suite
     */
    public static class DeviceControlException extends Exception {
        public DeviceControlException(String message) {
            super(message);
        }
    }

    /**
     * Custom runtime exception that can be used in interface callbacks by
     * all apps using Device Control Suite
     */
    public static class DeviceControlRuntimeException extends RuntimeException {
        public DeviceControlRuntimeException(String message) {
            super(message);
        }
    }

    /**
     * Can listen for changes to power state.
     */
    public interface StateObserver {
        void onStateChanged(Dtos.PowerState powerState);
    }

    /**
     * Results are untyped, so every listener has to cast each element itself.
     */
    public interface ListCallbacks {
        public interface ListCallback {
            public void onResult(List<Object> results);
        }
    }

    /**
     * Callback to determine if a device is on and ready
     */
    public interface Checkable {
        /**
         * Both checks may throw instead of returning false, so callers must handle a failed check
         * apart from a device that is off.
         */
        public boolean isOn() throws DeviceControlException;

        public boolean isReady() throws DeviceControlException;
    }

    /**
     * Volume and mute requests to a Device Control service: steps, held-key bursts, mute, unmute.
     */
    public interface VolumeControl {
        void startVolumeUpBurst(MessageSink messageSink);
        /**
         * Steps the volume up by the given number of steps.
         */
        void volumeUp(MessageSink messageSink, long steps);
        void stopVolumeUpBurst(MessageSink messageSink);
        void volumeDown(MessageSink messageSink, long steps);
        void startVolumeDownBurst(MessageSink messageSink);
        void stopVolumeDownBurst(MessageSink messageSink);
        void mute(MessageSink messageSink);
        void unmute(MessageSink messageSink);
    }

    /**
     * Establish/initiate connection
     */
    public interface Connector {
        void connect();

        void connectTo(String address);
    }

    /**
     * Receives messages passed to the listener callbacks.
     */
    public interface MessageSink {
        void write(String message);
        void flush();
    }

    /**
     * Used for responding with a payload for a device type
     */
    public interface DeviceResponder {
        void respond(DeviceType type, Dtos.JsonPayload jsonPayload);
    }
}
