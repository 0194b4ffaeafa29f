package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpCodeLatencyEvent extends BaseMetricEvent {
    /**
     * The int code is recorded as a double and latency as a long.
     */
    public HttpCodeLatencyEvent(int http_response_code, long request_latency) {
        super("yeoj/2/07330400");
        this.event.addDouble("http_response_code", http_response_code);
        this.event.addLong("request_latency", request_latency);
    }
}
