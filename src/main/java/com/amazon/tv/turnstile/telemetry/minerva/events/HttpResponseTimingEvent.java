/*
 * Same shape as HttpResponseLatencyEvent, an int code as a double plus a long latency, with a
 * different schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpResponseTimingEvent extends BaseMetricEvent {
    public HttpResponseTimingEvent(int httpResponseCode, long requestLatency) {
        super("mas2/2/06330400");
        this.event.addDouble("http_response_code", httpResponseCode);
        this.event.addLong("request_latency", requestLatency);
    }
}
