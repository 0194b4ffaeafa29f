package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all stop calls via Mqtt5
 */

public class Mqtt5WrapperStoppedMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per stop call.
     */
    public Mqtt5WrapperStoppedMetric() {
        super("wn5n/2/03330400");
        event.addLong("mqtt5_wrapper_on_stopped", 1);
    }
}
