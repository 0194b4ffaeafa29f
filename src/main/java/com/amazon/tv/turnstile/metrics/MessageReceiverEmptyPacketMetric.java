package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all empty packet errors
 */

public class MessageReceiverEmptyPacketMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per empty packet.
     */
    public MessageReceiverEmptyPacketMetric() {
        super("wn5n/2/03330400");
        event.addLong("message_receiver_empty_packet", 1);
    }
}
