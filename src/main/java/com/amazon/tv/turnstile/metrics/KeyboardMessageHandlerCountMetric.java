package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all keyboard message requests
 */

public class KeyboardMessageHandlerCountMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per keyboard message request.
     */
    public KeyboardMessageHandlerCountMetric() {
        super("wn5n/2/03330400");
        event.addLong("keyboard_message_handler_count", 1);
    }
}
