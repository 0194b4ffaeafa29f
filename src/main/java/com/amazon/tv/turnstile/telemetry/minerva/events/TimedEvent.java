/*
 * One more single-duration event, with DurationEvent's shape under another schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class TimedEvent extends BaseMetricEvent {
    public TimedEvent(long duration) {
        super("pdsx/2/06330400");
        this.event.addLong("duration", duration);
    }
}
