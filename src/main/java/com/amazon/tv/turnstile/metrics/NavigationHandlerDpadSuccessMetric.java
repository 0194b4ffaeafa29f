package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all Dpad successful calls via NavigationHandler
 */

public class NavigationHandlerDpadSuccessMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per successful Dpad call.
     */
    public NavigationHandlerDpadSuccessMetric() {
        super("wn5n/2/03330400");
        event.addLong("navigation_handler_dpad_successful", 1);
    }
}
