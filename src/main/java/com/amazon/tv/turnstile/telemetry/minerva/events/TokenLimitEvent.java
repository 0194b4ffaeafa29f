/*
 * Records one int under a single fixed key, widened to double, so 1 is sent as 1.0.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class TokenLimitEvent extends BaseMetricEvent {
    public TokenLimitEvent(int tokenEntriesLimitReached) {
        super("xzbl/2/08330400");
        this.event.addDouble("token_entries_limit_reached", tokenEntriesLimitReached);
    }
}
