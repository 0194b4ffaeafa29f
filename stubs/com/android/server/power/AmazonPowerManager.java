// Stand-in for the TV's power manager service; it logs and keeps each sleep request.
package com.android.server.power;

import android.util.Log;

/**
 * Stand-in for the TV's power manager service (com.android.server.power.AmazonPowerManager),
 * which the device hands out as the "amazonpowermanagerservice" system service. It logs and
 * counts each request to put the device to sleep.
 */
public class AmazonPowerManager {
    private static final String TAG = "AmazonPowerManager";

    private int sleepRequests;

    public synchronized void putDeviceToSleep() {
        sleepRequests++;
        Log.i(TAG, "putDeviceToSleep (" + sleepRequests + ")");
    }

    /** How often the device was asked to sleep. */
    public synchronized int getSleepRequests() {
        return sleepRequests;
    }
}
