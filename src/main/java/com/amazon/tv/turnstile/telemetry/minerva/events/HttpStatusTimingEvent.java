/*
 * Unboxes an Integer code, which throws NullPointerException on null, and records it as a double
 * beside a long latency under its own schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusTimingEvent extends BaseMetricEvent {
    public HttpStatusTimingEvent(Integer httpResponseCode, long requestLatency) {
        super("n6zu/2/09330400");
        this.event.addDouble("http_response_code", httpResponseCode.intValue());
        this.event.addLong("request_latency", requestLatency);
    }
}
