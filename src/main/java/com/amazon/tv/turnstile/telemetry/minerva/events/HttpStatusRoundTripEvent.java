/*
 * Like HttpStatusEvent under another schema ID: the Integer code is unboxed, so null throws
 * NullPointerException, then it is sent as a double with the latency.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusRoundTripEvent extends BaseMetricEvent {
    public HttpStatusRoundTripEvent(Integer httpResponseCode, long requestLatency) {
        super("djcg/2/02330460");
        this.event.addDouble("http_response_code", httpResponseCode.intValue());
        this.event.addLong("request_latency", requestLatency);
    }
}
