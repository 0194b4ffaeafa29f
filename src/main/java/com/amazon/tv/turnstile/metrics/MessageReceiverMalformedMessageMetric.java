package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all malformed message errors
 */

public class MessageReceiverMalformedMessageMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per malformed message.
     */
    public MessageReceiverMalformedMessageMetric() {
        super("wn5n/2/03330400");
        event.addLong("message_receiver_malformed_message", 1);
    }
}
