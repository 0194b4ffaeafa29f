/*
 * Turns one SquirkManagerEvent into a metric that counts it once, under a key equal to that
 * event's message string.
 */
package com.amazon.tv.turnstile.event.analytics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

public class SquirkManagerEventMetric extends BaseMetricEvent {
    private final String metricName;

    public SquirkManagerEventMetric(SquirkManagerEvent squirkEvent) {
        super("66ko/2/03330460");

        metricName = squirkEvent.getMessage();
        event.addLong(metricName, 1);
    }
}
