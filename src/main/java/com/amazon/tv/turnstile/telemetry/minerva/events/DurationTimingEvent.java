/*
 * Same shape as DurationEvent, a single long duration, under a different schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class DurationTimingEvent extends BaseMetricEvent {
    public DurationTimingEvent(long duration) {
        super("2kqv/2/06330400");
        this.event.addLong("duration", duration);
    }
}
