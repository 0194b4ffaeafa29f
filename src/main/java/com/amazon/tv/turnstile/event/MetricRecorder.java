/*
 * Single-method sink for built metric events; MinervaMetricRecorder implements it.
 */
package com.amazon.tv.turnstile.event;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

public interface MetricRecorder {
    void record(BaseMetricEvent metricEvent);
}
