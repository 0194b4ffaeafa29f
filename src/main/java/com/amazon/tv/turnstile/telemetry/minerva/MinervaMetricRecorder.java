/*
 * Implements MetricRecorder by taking the MetricEvent out of each event and passing it to a
 * Minerva client that injection sets in the constructor.
 */
package com.amazon.tv.turnstile.telemetry.minerva;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

public class MinervaMetricRecorder implements MetricRecorder {
    AmazonMinerva client;

    public MinervaMetricRecorder() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public void record(BaseMetricEvent metricEvent) {
        // If client is still null after construction, this throws NullPointerException.
        this.client.record(metricEvent.getEvent());
    }
}
