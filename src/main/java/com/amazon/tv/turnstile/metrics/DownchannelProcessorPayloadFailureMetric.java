package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging payload failures in DownchannelProcessor
 */

public class DownchannelProcessorPayloadFailureMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per payload failure.
     */
    public DownchannelProcessorPayloadFailureMetric() {
        super("wn5n/2/03330400");
        event.addLong("downchannel_processor_payload_failure", 1);
    }
}
