package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all IotClientAgent not authorized errors
 */

public class IotClientAgentNotAuthorizedMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 under the not-authorized key.
     */
    public IotClientAgentNotAuthorizedMetric() {
        super("wn5n/2/03330400");
        event.addLong("iot_client_agent_not_authorized", 1);
    }
}
