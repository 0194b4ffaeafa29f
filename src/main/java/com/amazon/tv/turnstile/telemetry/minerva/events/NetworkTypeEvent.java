/*
 * Adds one network type string to the shared fields that BaseMetricEvent sets.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class NetworkTypeEvent extends BaseMetricEvent {
    private static final String NETWORK_TYPE = "network_type";

    public NetworkTypeEvent(String networkType) {
        super("utlr/2/0a330400");
        this.event.addString(NETWORK_TYPE, networkType);
    }
}
