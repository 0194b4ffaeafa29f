/*
 * Adds one long duration to BaseMetricEvent's shared fields.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class DurationEvent extends BaseMetricEvent {
    public DurationEvent(long duration) {
        super("hc2q/2/06330400");
        this.event.addLong("duration", duration);
    }
}
