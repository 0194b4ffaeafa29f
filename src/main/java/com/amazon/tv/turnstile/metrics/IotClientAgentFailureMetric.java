package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all IotClientAgent failures
 */

public class IotClientAgentFailureMetric extends BaseMetricEvent {
    /**
     * Each instance carries a single count of 1; totals come from summing events under this key.
     */
    public IotClientAgentFailureMetric() {
        super("wn5n/2/03330400");
        event.addLong("iot_client_agent_failure", 1);
    }
}
