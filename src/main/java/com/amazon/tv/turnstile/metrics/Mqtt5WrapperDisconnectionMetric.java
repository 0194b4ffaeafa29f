package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all disconnections via Mqtt5
 */

public class Mqtt5WrapperDisconnectionMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per disconnection.
     */
    public Mqtt5WrapperDisconnectionMetric() {
        super("wn5n/2/03330400");
        event.addLong("mqtt5_wrapper_on_disconnection", 1);
    }
}
