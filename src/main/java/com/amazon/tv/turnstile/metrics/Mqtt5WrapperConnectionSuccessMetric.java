package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all successful connections via Mqtt5
 */

public class Mqtt5WrapperConnectionSuccessMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per successful connection attempt.
     */
    public Mqtt5WrapperConnectionSuccessMetric() {
        super("wn5n/2/03330400");
        event.addLong("mqtt5_wrapper_on_connection_success", 1);
    }
}
