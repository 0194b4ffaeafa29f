/*
 * Records an int status code as a double, so 500 becomes 500.0, together with a long request
 * latency.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpResponseLatencyEvent extends BaseMetricEvent {
    public HttpResponseLatencyEvent(int httpResponseCode, long requestLatency) {
        super("rpny/2/06330400");
        this.event.addDouble("http_response_code", httpResponseCode);
        this.event.addLong("request_latency", requestLatency);
    }
}
