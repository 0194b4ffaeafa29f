/*
 * Pairs an int status code, widened to double, with a long latency; it differs from
 * HttpCodeDelayEvent only in its schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpCodeTimingEvent extends BaseMetricEvent {
    public HttpCodeTimingEvent(int httpResponseCode, long requestLatency) {
        super("wf1p/2/08330400");
        this.event.addDouble("http_response_code", httpResponseCode);
        this.event.addLong("request_latency", requestLatency);
    }
}
