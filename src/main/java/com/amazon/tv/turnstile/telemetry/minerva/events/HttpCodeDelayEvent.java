package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpCodeDelayEvent extends BaseMetricEvent {
    /**
     * The int code is recorded as a double and latency as a long.
     */
    public HttpCodeDelayEvent(int http_response_code, long request_latency) {
        super("ski5/2/09330400");
        this.event.addDouble("http_response_code", http_response_code);
        this.event.addLong("request_latency", request_latency);
    }
}
