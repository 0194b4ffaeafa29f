/*
 * Records one session's length and a disconnection count of one, so every instance reports both
 * keys in the same event.
 */
package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all sessions of IotClientAgent
 */

public class IotClientAgentSessionMetric extends BaseMetricEvent {
    public IotClientAgentSessionMetric(long sessionLength) {
        super("wn5n/2/03330400");
        event.addLong("iot_client_agent_session_duration", sessionLength);
        event.addLong("iot_client_agent_session_disconnection", 1);
    }
}
