/*
 * Thin instance wrapper around the MetricEvent constructor, injected into BaseMetricEvent.
 */
package com.amazon.tv.turnstile.telemetry.minerva;

import com.amazon.minerva.client.api.MetricEvent;

public class MetricEventFactory {
    public MetricEvent createEvent(String group, String schemaId) {
        return new MetricEvent(group, schemaId);
    }
}
