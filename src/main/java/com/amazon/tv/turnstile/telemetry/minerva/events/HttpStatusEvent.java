/*
 * Boxed-code variant: the Integer is unboxed, so null throws NullPointerException, and 404 is
 * stored as 404.0 with the long latency.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusEvent extends BaseMetricEvent {
    public HttpStatusEvent(Integer httpResponseCode, long requestLatency) {
        super("131p/2/06330400");
        this.event.addDouble("http_response_code", httpResponseCode.intValue());
        this.event.addLong("request_latency", requestLatency);
    }
}
