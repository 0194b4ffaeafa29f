package com.amazon.tv.turnstile.telemetry.minerva;

import com.amazon.minerva.client.api.AmazonMinerva;

// Sets the injected Minerva client on a recorder.
public final class MinervaClientBinder {
    /**
     * Writes a package-private field, so this class must stay in this package.
     */
    public static void setClient(MinervaMetricRecorder minervaMetricRecorder, AmazonMinerva amazonMinerva) {
        minervaMetricRecorder.client = amazonMinerva;
    }
}
