/*
 * Records one travel time value under one of two keys, picked by comparing it with a fixed
 * threshold.
 */
package com.amazon.tv.turnstile.metrics;

import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

/**
 * Metric Event used for logging travel times in DownchannelProcessor
 */

public class DownchannelProcessorTravelTimeMetric extends BaseMetricEvent {
    public DownchannelProcessorTravelTimeMetric(long travelTime) {
        super("cd6p/2/03330460");
        // 10 * 1000 is 10000, so a travelTime of 10000 goes to the short key and 10001 to the long
        // key.
        if (travelTime <= 10 * 1000) {
            event.addLong("downchannel_processor_travel_time_short", travelTime);
        } else {
            event.addLong("downchannel_processor_travel_time_long", travelTime);
        }
    }
}
