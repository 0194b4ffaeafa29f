package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusTimingEvent extends BaseMetricEvent {
    /**
     * Unboxes the code, so a null code throws NullPointerException here.
     */
    public HttpStatusTimingEvent(Integer http_response_code, long request_latency) {
        super("n6zu/2/09330400");
        this.event.addDouble("http_response_code", http_response_code.intValue());
        this.event.addLong("request_latency", request_latency);
    }
}
