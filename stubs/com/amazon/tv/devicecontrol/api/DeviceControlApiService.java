// Stand-in for the TV's device-control service (volume, mute, API version, readiness).
package com.amazon.tv.devicecontrol.api;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.tv.devicecontrol.api.aidl.ApiCallback;
import com.amazon.tv.devicecontrol.api.aidl.DeviceCapabilityListener;
import com.amazon.tv.devicecontrol.api.aidl.DeviceControlApi;
import com.amazon.tv.devicecontrol.api.aidl.EarconDualModeCallback;
import com.amazon.tv.devicecontrol.api.aidl.NetworkCallback;
import com.amazon.tv.devicecontrol.api.aidl.SerializableParcelable;

/**
 * Stand-in for the TV's device-control service (package com.amazon.tv.devicecontrol, bound with
 * the action com.amazon.tv.devicecontrol.AIDL_SERVICE). It answers its API version and that it is
 * ready, and turns the volume calls into changes of the music stream of the device's audio
 * manager: steps up and down, bursts (one step for every 400 ms between start and stop; the
 * caller steps a shorter press itself), mute (volume 0, the level kept) and unmute (the kept level
 * back). Each call is logged and completed through the caller's callback, if it gave one.
 * Listener registrations are not offered.
 */
public class DeviceControlApiService extends Service {
    private static final String TAG = "DeviceControlApiService";
    private static final long BURST_STEP_MS = 400;

    /** The API version getApiVersion reports. */
    private int apiVersion = 50;
    private int levelBeforeMute;
    private long burstUpStart;
    private long burstDownStart;

    private final DeviceControlApi.Stub binder = new DeviceControlApi.Stub() {
        @Override
        public int getApiVersion() {
            return apiVersion;
        }

        @Override
        public boolean isConfigured() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void startVolumeUpBurst(ApiCallback callback) throws RemoteException {
            burstUpStart = System.currentTimeMillis();
            done("start volume-up burst", callback);
        }

        @Override
        public void stopVolumeUpBurst(ApiCallback callback) throws RemoteException {
            step(burstSteps(burstUpStart));
            burstUpStart = 0;
            done("stop volume-up burst", callback);
        }

        @Override
        public void startVolumeDownBurst(ApiCallback callback) throws RemoteException {
            burstDownStart = System.currentTimeMillis();
            done("start volume-down burst", callback);
        }

        @Override
        public void stopVolumeDownBurst(ApiCallback callback) throws RemoteException {
            step(-burstSteps(burstDownStart));
            burstDownStart = 0;
            done("stop volume-down burst", callback);
        }

        @Override
        public void volumeUp(ApiCallback callback, long steps) throws RemoteException {
            step((int) steps);
            done("volume up " + steps, callback);
        }

        @Override
        public void volumeDown(ApiCallback callback, long steps) throws RemoteException {
            step((int) -steps);
            done("volume down " + steps, callback);
        }

        @Override
        public void mute(ApiCallback callback) throws RemoteException {
            int level = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
            if (level > 0) {
                levelBeforeMute = level;
                audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            }
            done("mute", callback);
        }

        @Override
        public void unmute(ApiCallback callback) throws RemoteException {
            if (audio().getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                audio().setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(levelBeforeMute, 1), 0);
            }
            done("unmute", callback);
        }

        @Override
        public String registerScreenStateListener(NetworkCallback callback, String[] deviceNames) throws RemoteException {
            throw DeviceControlApi.notCarried("registerScreenStateListener");
        }

        @Override
        public String registerDeviceStateListener(NetworkCallback callback, SerializableParcelable payload, String[] filter)
                throws RemoteException {
            throw DeviceControlApi.notCarried("registerDeviceStateListener");
        }

        @Override
        public String registerEarconListener(EarconDualModeCallback callback, String[] ids) throws RemoteException {
            throw DeviceControlApi.notCarried("registerEarconListener");
        }

        @Override
        public String registerModeStateListener(NetworkCallback callback, String[] features) throws RemoteException {
            throw DeviceControlApi.notCarried("registerModeStateListener");
        }

        @Override
        public String registerDeviceCapabilityListener(DeviceCapabilityListener listener) throws RemoteException {
            throw DeviceControlApi.notCarried("registerDeviceCapabilityListener");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Sets the API version the service reports to clients that bind from now on. */
    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    private AudioManager audio() {
        return (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
    }

    private static int burstSteps(long start) {
        return start == 0 ? 0 : (int) ((System.currentTimeMillis() - start) / BURST_STEP_MS);
    }

    /** Moves the music volume by the given steps, within the stream's range. */
    private synchronized void step(int steps) {
        AudioManager audio = audio();
        int level = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + steps;
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, level)), 0);
    }

    private void done(String what, ApiCallback callback) throws RemoteException {
        Log.i(TAG, what + ": music volume "
                + audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        if (callback != null) {
            callback.onComplete();
        }
    }
}
