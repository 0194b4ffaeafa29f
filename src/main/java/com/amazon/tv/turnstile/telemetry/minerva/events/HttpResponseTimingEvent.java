package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpResponseTimingEvent extends BaseMetricEvent {
    /**
     * Response code is recorded as a double and latency as a long.
     */
    public HttpResponseTimingEvent(int http_response_code, long request_latency) {
        super("mas2/2/06330400");
        this.event.addDouble("http_response_code", http_response_code);
        this.event.addLong("request_latency", request_latency);
    }
}
