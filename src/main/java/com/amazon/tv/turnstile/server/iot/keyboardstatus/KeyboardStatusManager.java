/*
 * Keeps the keyboard state reported by broadcasts in a KeyboardStatusStore and sets its restricted
 * flag, using a delayed job on the given executor. start registers the receiver, requestStatus
 * subscribes to configuration and asks the keyboard for its state, and stop undoes both;
 * configuration updates only change the delay. The single listener gets the store's status after
 * each keyboard event and when the job fires.
 */
package com.amazon.tv.turnstile.server.iot.keyboardstatus;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.config.ConfigurationListener;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.config.SyncConfig;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Tracks the keyboard status from broadcasts. It switches to restricted mode once the keyboard has
 * stayed hidden for the timeout, and showing the keyboard lifts the restriction at once.
 */
public class KeyboardStatusManager implements ConfigurationListener, KeyboardEventReceiver.KeyboardListener {

    private static final String TAG = TurnstileUtils.createLogTag(KeyboardStatusManager.class.getSimpleName());

    private static final long DEFAULT_RESTRICTED_MODE_TIMEOUT_SECONDS = 60L;

    private final Context context;
    private final KeyboardEventReceiver broadcastReceiver;
    private final ScheduledExecutorService executor;

    private final KeyboardStatusStore statusStore;
    private final ConfigurationStore configurationStore;

    /**
     * There is only one listener: setListener replaces the previous one, and null turns
     * notifications off.
     */
    private StatusListener listener;

    /**
     * Holds the pending or finished switch job. It is not cleared after running or being
     * cancelled, so callers check isDone.
     */
    private ScheduledFuture<?> restrictedJob;
    /**
     * Stays 0 until the first configuration update, which makes getRestrictedDelay use the
     * 60-second default.
     */
    private long restrictedDelaySeconds;

    public KeyboardStatusManager(
            final Context context,
            final KeyboardEventReceiver broadcastReceiver,
            final ScheduledExecutorService executor,
            final KeyboardStatusStore statusStore,
            final ConfigurationStore configurationStore) {
        this.context = context;
        this.broadcastReceiver = broadcastReceiver;
        this.executor = executor;
        this.statusStore = statusStore;
        this.configurationStore = configurationStore;
    }

    private void scheduleRestrictedMode() {
        Log.i(TAG,"Scheduling job to switch to restricted mode.");
        // The job runs on the executor's thread, so the status change and the listener call happen off
        // the caller's thread.
        restrictedJob = executor.schedule(this::switchToRestricted, getRestrictedDelay(), TimeUnit.SECONDS);
    }

    // Falls back to the default timeout while no timeout has been configured.
    private long getRestrictedDelay() {
        return restrictedDelaySeconds != 0 ? restrictedDelaySeconds : DEFAULT_RESTRICTED_MODE_TIMEOUT_SECONDS;
    }

    private void cancelRestrictedMode() {
        Log.i(TAG, "Cancel switching to restricted job.");
        if (restrictedJob != null) {
            // cancel(true) also interrupts the job if it is already running. A cancelled future
            // reports isDone, so a later hidden event can schedule a new job.
            restrictedJob.cancel(true);
        }
    }

    private void switchToRestricted(){
        Log.i(TAG,"Switching to restricted mode.");
        statusStore.setRestricted(true);
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            // Listeners receive the store's own object, not a copy, so later updates show through
            // it.
            listener.onStatusChanged(getKeyboardStatus());
        }
    }

    public void start() {
        broadcastReceiver.setListener(this);
        broadcastReceiver.register(context);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onKeyboardEvent(KeyboardStatusParams params) {
        Log.d(TAG, "Received Keyboard Status Update: " + params);

        // The store copies every field except restricted, which only the code below and the job
        // change.
        statusStore.update(params);

        // Visible: cancel any pending switch and lift the restriction. Hidden while unrestricted:
        // start the countdown, unless one is already running. Hidden while restricted: nothing to
        // schedule.
        if (params.isVisible()) {
            cancelRestrictedMode();
            statusStore.setRestricted(false);
        } else if (!statusStore.isRestricted() && (restrictedJob == null || restrictedJob.isDone())){
            scheduleRestrictedMode();
        }

        // The listener is notified on every event, even when neither visibility nor restriction
        // changed.
        notifyListener();
    }

    public void sendPinRequest(final String pin) {
        Intent pinIntent = new Intent("com.amazon.tv.ime.action.CLIENT_KEYBOARD_STATE");
        pinIntent.putExtra("com.amazon.tv.ime.extras.CONSENT_PIN_VALUE", pin);
        // sendBroadcast with a permission delivers only to receivers that hold that permission.
        context.sendBroadcast(pinIntent, "com.amazon.tv.ime.permission.KEYBOARD_STATE");
        Log.i(TAG, "FTV Keyboard PIN requested.");
    }

    public void requestStatus() {
        // The configured timeout only takes effect after this subscription; nothing is returned
        // here.
        configurationStore.subscribe(this);
        Intent intent = new Intent("com.amazon.tv.ime.action.CLIENT_KEYBOARD_STATE");
        context.sendBroadcast(intent, "com.amazon.tv.ime.permission.KEYBOARD_STATE");
        Log.i(TAG, "FTV Keyboard status requested.");
    }

    /**
     * Clears the receiver's listener before unregistering and drops the configuration subscription
     * taken in requestStatus.
     */
    public void stop() {
        broadcastReceiver.setListener(null);
        broadcastReceiver.unregister(context);
        configurationStore.unsubscribe(this);
    }

    public KeyboardStatusParams getKeyboardStatus() {
        return statusStore.getStatus();
    }

    @Override
    public void onConfigurationUpdated(final SyncConfig newConfig) {
        // For example, a timeout of 30 makes the next scheduled job wait 30 seconds, while a job
        // already pending keeps its old delay.
        this.restrictedDelaySeconds = newConfig.getRestrictedModeTimeoutInSeconds();
    }

    public interface StatusListener {
        void onStatusChanged(KeyboardStatusParams status);
    }
}
