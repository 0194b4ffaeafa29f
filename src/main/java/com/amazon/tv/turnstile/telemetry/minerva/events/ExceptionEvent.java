/*
 * Records one Integer as a double; a null argument throws NullPointerException when it is unboxed.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class ExceptionEvent extends BaseMetricEvent {
    public ExceptionEvent(Integer exception) {
        super("sx44/2/08330400");
        this.event.addDouble("exception", exception.intValue());
    }
}
