/*
 * Adds one failure reason string to the fields that BaseMetricEvent's constructor has already set.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class AuthorizationFailureEvent extends BaseMetricEvent {
    private static final String AUTHORIZATION_FAILURE_REASON_KEY = "authorization_failure_reason";

    public AuthorizationFailureEvent(String reason) {
        super("z9eq/2/08330400");
        this.event.addString(AUTHORIZATION_FAILURE_REASON_KEY, reason);
    }
}
