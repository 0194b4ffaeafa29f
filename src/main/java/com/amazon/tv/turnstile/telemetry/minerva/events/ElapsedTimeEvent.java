/*
 * Another single-duration event that differs from DurationEvent only in its schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class ElapsedTimeEvent extends BaseMetricEvent {
    public ElapsedTimeEvent(long duration) {
        super("cppd/2/08330400");
        this.event.addLong("duration", duration);
    }
}
