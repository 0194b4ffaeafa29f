package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusLatencyEvent extends BaseMetricEvent {
    /**
     * Unboxes the code, so a null http_response_code throws NullPointerException.
     */
    public HttpStatusLatencyEvent(Integer http_response_code, long request_latency) {
        super("ky69/2/06330400");
        this.event.addDouble("http_response_code", http_response_code.intValue());
        this.event.addLong("request_latency", request_latency);
    }
}
