/*
 * Turns volume key requests into device-control calls. The constructor injects its fields, then
 * connects to the device-control client and waits up to 5 seconds; the client is kept only if it
 * reports ready and on. handleKeyEvent maps volume up, volume down and mute onto that client,
 * ignores every other code, and does nothing while no client is held. One lock guards the client
 * and both press times.
 */
package com.amazon.tv.turnstile.remote;

import amazon.media.AmazonAudioManager;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.amazon.remote.model.KeyAction;
import com.amazon.remote.model.KeyActionRequest;
import com.amazon.tv.devicecontrol.commons.Callbacks;
import com.amazon.tv.devicecontrol.dummy.ConnectionListener;
import com.amazon.tv.devicecontrol.dummy.DeviceControlClient;
import com.amazon.tv.turnstile.TurnstileRegistry;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class VolumeKeyHandler {
    private static final String TAG = TurnstileUtils.createLogTag(VolumeKeyHandler.class.getSimpleName());
    private final Object lock = new Object();
    AmazonAudioManager audioManager;
    Context context;
    RequestLogger logger;
    private DeviceControlClient dcsApi;
    /**
     * Time of the last volume-up KEYDOWN in milliseconds, reset to 0 on KEYUP; volumeDownPressTime
     * does the same for volume down.
     */
    private long volumeUpPressTime;
    private long volumeDownPressTime;

    public VolumeKeyHandler() {
        TurnstileRegistry.getInstance().inject(this);
        connectDcs();
    }

    /**
     * Runs only from the constructor; onUnavailable, a client that is not ready or not on, or a
     * DeviceControlException all leave dcsApi null, and every path counts down so the wait ends
     * early.
     */
    private void connectDcs() {
        final CountDownLatch latch = new CountDownLatch(1);
        DeviceControlClient.connect(
                context,
                new ConnectionListener() {
                    @Override
                    public void onUnavailable() {
                        logger.info(TAG, "DCS API unavailable");
                        latch.countDown();
                    }

                    @Override
                    public void onConnected(DeviceControlClient deviceControlClient) {
                        // Taking the lock means a callback that arrives after the 5-second wait
                        // still sets dcsApi under the lock, after which handleKeyEvent starts
                        // acting.
                        synchronized (lock) {
                            try {
                                if (deviceControlClient.isReady() && deviceControlClient.isOn()) {
                                    dcsApi = deviceControlClient;
                                    logger.info(TAG, "DCS API available");
                                }
                            } catch (Callbacks.DeviceControlException e) {
                                logger.info(TAG, "DCS API Unbound and is not available for use");
                            }
                            latch.countDown();
                        }
                    }
                });
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            logger.error(TAG, "Thread interrupted");
        }
    }

    public void handleKeyEvent(int androidCode, KeyActionRequest req) {
        synchronized (lock) {
            if (!isDcsAvailable()) {
                return;
            }

            switch (androidCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    // A request with no action details steps the volume once.
                    if (req == null) {
                        dcsApi.volumeUp(null, 1);
                    } else if (req.getAction().equals(KeyAction.KEYDOWN)) {
                        dcsApi.startVolumeUpBurst(null);
                        volumeUpPressTime = System.currentTimeMillis();
                    } else if (req.getAction().equals(KeyAction.KEYUP)) {
                        dcsApi.stopVolumeUpBurst(null);
                        // A short press also steps the volume once
                        long holdDuration = System.currentTimeMillis() - volumeUpPressTime;
                        // KEYDOWN at 1000 ms and KEYUP at 1300 ms give 300, so one step is added
                        // on top of the burst; a 900 ms hold gets the burst only. A KEYUP with no
                        // earlier KEYDOWN measures against 0 and so never adds the step.
                        if (holdDuration <= 400) {
                            dcsApi.volumeUp(null, 1);
                        }

                        // Reset so a stray second KEYUP is not measured against this press.
                        volumeUpPressTime = 0;
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    // Volume 0 on the music stream is taken as muted, so the key unmutes; any other
                    // level mutes.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        dcsApi.unmute(null);
                    } else {
                        dcsApi.mute(null);
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    // Volume down follows the same tap, burst and 400 ms rule as volume up.
                    if (req == null) {
                        dcsApi.volumeDown(null, 1);
                    } else if (req.getAction().equals(KeyAction.KEYDOWN)) {
                        dcsApi.startVolumeDownBurst(null);
                        volumeDownPressTime = System.currentTimeMillis();
                    } else if (req.getAction().equals(KeyAction.KEYUP)) {
                        dcsApi.stopVolumeDownBurst(null);
                        long holdDuration = System.currentTimeMillis() - volumeDownPressTime;
                        if (holdDuration <= 400) {
                            dcsApi.volumeDown(null, 1);
                        }

                        volumeDownPressTime = 0;
                    }
                    break;
                default:
                    return;
            }
        }
    }

    public boolean isDcsAvailable() {
        synchronized (lock) {
            return (dcsApi != null);
        }
    }
}
