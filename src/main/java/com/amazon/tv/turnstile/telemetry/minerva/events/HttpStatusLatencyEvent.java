package com.amazon.tv.turnstile.telemetry.minerva.events;

public class HttpStatusLatencyEvent extends BaseMetricEvent {
    /**
     * Unboxes the code, so a null httpResponseCode throws NullPointerException.
     */
    public HttpStatusLatencyEvent(Integer httpResponseCode, long requestLatency) {
        super("ky69/2/06330400");
        this.event.addDouble("http_response_code", httpResponseCode.intValue());
        this.event.addLong("request_latency", requestLatency);
    }
}
