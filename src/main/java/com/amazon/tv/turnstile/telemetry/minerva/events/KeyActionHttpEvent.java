/*
 * Builds on the status-code-and-latency shape by adding two strings first, then the unboxed code
 * as a double and the latency as a long.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class KeyActionHttpEvent extends BaseMetricEvent {
    private static final String KEY_ACTION_TYPE = "key_action_type";

    /**
     * Two strings come before the boxed code. A null httpResponseCode throws
     * NullPointerException.
     */
    public KeyActionHttpEvent(String actionDeviceControl, String keyActionType, Integer httpResponseCode, long requestLatency) {
        super("zt4r/2/07330400");
        this.event.addString("action_device_control", actionDeviceControl);
        this.event.addString(KEY_ACTION_TYPE, keyActionType);
        // For example, a code of 200 is stored as 200.0, after both strings have been added.
        this.event.addDouble("http_response_code", httpResponseCode.intValue());
        this.event.addLong("request_latency", requestLatency);
    }
}
