/*
 * Records a long duration with a token status string; it is final, like FetchResponseEvent, which
 * has the same two-field shape.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public final class UserTokenStatusEvent extends BaseMetricEvent {
    private static final String USERTOKEN_STATUS = "user_token_status";

    public UserTokenStatusEvent(long duration, String user_token_status) {
        super("53ba/2/03330400");
        this.event.addLong("duration", duration);
        this.event.addString(USERTOKEN_STATUS, user_token_status);
    }
}
