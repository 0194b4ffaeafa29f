package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging all Dpad failures via NavigationHandler
 */

public class NavigationHandlerDpadFailureMetric extends BaseMetricEvent {
    /**
     * Each instance records one count of 1 per failed Dpad call.
     */
    public NavigationHandlerDpadFailureMetric() {
        super("wn5n/2/03330400");
        event.addLong("navigation_handler_dpad_failure", 1);
    }
}
