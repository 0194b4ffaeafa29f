package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusEvent extends BaseMetricEvent {
    /**
     * The Integer code is unboxed, so null throws, and is recorded as a double.
     */
    public HttpStatusEvent(Integer http_response_code, long request_latency) {
        super("131p/2/06330400");
        this.event.addDouble("http_response_code", http_response_code.intValue());
        this.event.addLong("request_latency", request_latency);
    }
}
