package com.android.server.power;

import android.util.Log;

/**
 * Stand-in for the TV's power manager service (com.android.server.power.AmazonPowerManager),
 * which the device hands out as the "amazonpowermanagerservice" system service. It logs each
 * request to put the device to sleep.
 */
public class AmazonPowerManager {
    private static final String TAG = "AmazonPowerManager";

    public void putDeviceToSleep() {
        Log.i(TAG, "putDeviceToSleep");
    }
}
