/*
 * Takes the status code already as a double, unlike the int-coded events, and stores the long
 * under "duration" rather than "request_latency".
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpDurationEvent extends BaseMetricEvent {
    private static final String DURATION = "duration";

    public HttpDurationEvent(double httpResponseCode, long duration) {
        super("gegn/2/06330400");
        this.event.addDouble("http_response_code", httpResponseCode);
        this.event.addLong(DURATION, duration);
    }
}
