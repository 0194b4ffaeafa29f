/*
 * Static setters for WakeLockHelper's package-visible power managers; powerManager must be set
 * before acquireWakeLock, which calls newWakeLock on it.
 */
package com.amazon.tv.turnstile.remote;

import android.os.PowerManager;

import com.android.server.power.AmazonPowerManager;

public final class WakeLockHelperInjector {
    public static void setPowerManager(WakeLockHelper instance, PowerManager powerManager) {
        instance.powerManager = powerManager;
    }

    public static void setAmazonPowerManager(
            WakeLockHelper instance, AmazonPowerManager amazonPowerManager) {
        instance.amazonPowerManager = amazonPowerManager;
    }
}
