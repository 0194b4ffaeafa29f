/*
 * Records an HTTP status code, widened from int to double so 404 becomes 404.0, and a long request
 * latency.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpCodeDelayEvent extends BaseMetricEvent {
    public HttpCodeDelayEvent(int httpResponseCode, long requestLatency) {
        super("ski5/2/09330400");
        this.event.addDouble("http_response_code", httpResponseCode);
        this.event.addLong("request_latency", requestLatency);
    }
}
