/*
 * Same fields as HttpCodeDelayEvent under its own schema ID: the int code is sent as a double and
 * the latency as a long.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpCodeLatencyEvent extends BaseMetricEvent {
    public HttpCodeLatencyEvent(int httpResponseCode, long requestLatency) {
        super("yeoj/2/07330400");
        this.event.addDouble("http_response_code", httpResponseCode);
        this.event.addLong("request_latency", requestLatency);
    }
}
