package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all message errors in NavigationHandler
 */

public class NavigationHandlerMalformedMessageMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per malformed navigation message.
     */
    public NavigationHandlerMalformedMessageMetric() {
        super("wn5n/2/03330400");
        event.addLong("navigation_handler_malformed_message", 1);
    }
}
