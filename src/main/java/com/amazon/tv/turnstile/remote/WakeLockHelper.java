/*
 * Wakes the device screen briefly by creating a fresh wake lock on each call.
 */
package com.amazon.tv.turnstile.remote;

import android.os.PowerManager;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.android.server.power.AmazonPowerManager;

public class WakeLockHelper {
    PowerManager powerManager;
    AmazonPowerManager amazonPowerManager;

    public WakeLockHelper() {
        TurnstileRegistry.getInstance().inject(this);
    }

    public void acquireWakeLock() {
        PowerManager.WakeLock wakeLock =
                powerManager.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                | PowerManager.ON_AFTER_RELEASE
                                | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "RseServer:WakeLock");
        // The 1000 ms timeout releases the lock by itself, so no release call is needed;
        // ON_AFTER_RELEASE keeps the screen lit a little longer after that.
        wakeLock.acquire(1000);
    }
}
