/*
 * Records a long duration plus a response type string; unlike most events here, the class is final
 * and cannot be subclassed.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public final class FetchResponseEvent extends BaseMetricEvent {
    private static final String FETCH_RESPONSE_TYPE_KEY = "fetch_response_type";

    public FetchResponseEvent(long duration, String fetchResponseType) {
        super("opwi/2/04330400");
        this.event.addLong("duration", duration);
        this.event.addString(FETCH_RESPONSE_TYPE_KEY, fetchResponseType);
    }
}
