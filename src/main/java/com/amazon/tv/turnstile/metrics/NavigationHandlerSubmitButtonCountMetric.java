package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all button press messages via NavigationHandler
 */

public class NavigationHandlerSubmitButtonCountMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per submit button message.
     */
    public NavigationHandlerSubmitButtonCountMetric() {
        super("wn5n/2/03330400");
        event.addLong("navigation_handler_submit_button_count", 1);
    }
}
