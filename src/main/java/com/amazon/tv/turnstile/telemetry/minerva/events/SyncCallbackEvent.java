/*
 * Records a long duration and a callback type string, the same shape as FetchResponseEvent but
 * with another key and schema ID.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class SyncCallbackEvent extends BaseMetricEvent {
    private static final String SYNC_CALLBACK_KEY = "sync_callback";

    public SyncCallbackEvent(long duration, String syncCallbackType) {
        super("91ed/2/08330400");
        this.event.addLong("duration", duration);
        this.event.addString(SYNC_CALLBACK_KEY, syncCallbackType);
    }
}
