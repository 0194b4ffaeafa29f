package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpResponseLatencyEvent extends BaseMetricEvent {
    /**
     * Same fields as HttpResponseTimingEvent, under a different schema id.
     */
    public HttpResponseLatencyEvent(int http_response_code, long request_latency) {
        super("rpny/2/06330400");
        this.event.addDouble("http_response_code", http_response_code);
        this.event.addLong("request_latency", request_latency);
    }
}
