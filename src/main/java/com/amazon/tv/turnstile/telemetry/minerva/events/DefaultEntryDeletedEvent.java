/*
 * Records one count as a long; the Integer is unboxed first, so a null argument throws
 * NullPointerException.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class DefaultEntryDeletedEvent extends BaseMetricEvent {
    private static final String DEFAULT_ENTRY_DELETED_KEY = "default_entry_deleted_count";

    public DefaultEntryDeletedEvent(Integer defaultEntryDeletedCount) {
        super("4g26/2/08330400");
        this.event.addLong(DEFAULT_ENTRY_DELETED_KEY, defaultEntryDeletedCount.intValue());
    }
}
