package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all failures of connecting via Mqtt5
 */

public class Mqtt5WrapperConnectionFailureMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per failed connection attempt.
     */
    public Mqtt5WrapperConnectionFailureMetric() {
        super("wn5n/2/03330400");
        event.addLong("mqtt5_wrapper_on_connection_failure", 1);
    }
}
