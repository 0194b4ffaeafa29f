package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all connection attempts via Mqtt5
 */

public class Mqtt5WrapperAttemptToConnectMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per connection attempt.
     */
    public Mqtt5WrapperAttemptToConnectMetric() {
        super("wn5n/2/03330400");
        event.addLong("mqtt5_wrapper_attempt_to_connect", 1);
    }
}
