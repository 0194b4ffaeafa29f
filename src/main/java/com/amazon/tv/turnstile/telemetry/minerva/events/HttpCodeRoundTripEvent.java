/*
 * Records an int status code as a double, e.g. 200 as 200.0, beside a long request latency, under
 * its own schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpCodeRoundTripEvent extends BaseMetricEvent {
    public HttpCodeRoundTripEvent(int httpResponseCode, long requestLatency) {
        super("ota4/2/06330400");
        this.event.addDouble("http_response_code", httpResponseCode);
        this.event.addLong("request_latency", requestLatency);
    }
}
