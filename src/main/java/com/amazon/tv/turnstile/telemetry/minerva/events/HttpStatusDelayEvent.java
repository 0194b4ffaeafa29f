/*
 * Takes the code boxed as an Integer: null throws NullPointerException on unboxing, and any other
 * value is sent as a double beside the latency.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusDelayEvent extends BaseMetricEvent {
    public HttpStatusDelayEvent(Integer httpResponseCode, long requestLatency) {
        super("0ip7/2/07330400");
        this.event.addDouble("http_response_code", httpResponseCode.intValue());
        this.event.addLong("request_latency", requestLatency);
    }
}
