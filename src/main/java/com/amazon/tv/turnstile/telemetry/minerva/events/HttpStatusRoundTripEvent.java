package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusRoundTripEvent extends BaseMetricEvent {
    /**
     * Same fields as HttpStatusEvent. A null Integer code throws NullPointerException.
     */
    public HttpStatusRoundTripEvent(Integer http_response_code, long request_latency) {
        super("djcg/2/02330460");
        this.event.addDouble("http_response_code", http_response_code.intValue());
        this.event.addLong("request_latency", request_latency);
    }
}
