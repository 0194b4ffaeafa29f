/*
 * Records one int under a single fixed key; the int is widened to double, so 1 is sent as 1.0.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class SleepRequestFailureEvent extends BaseMetricEvent {
    private static final String SLEEP_REQUEST_FAILURE = "sleep_request_failure";

    public SleepRequestFailureEvent(int sleep_request_failure) {
        super("rh45/2/08330400");
        this.event.addDouble(SLEEP_REQUEST_FAILURE, sleep_request_failure);
    }
}
