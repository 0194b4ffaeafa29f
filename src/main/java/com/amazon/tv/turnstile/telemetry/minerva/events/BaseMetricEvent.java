/*
 * Builds the MetricEvent that every event subclass uses. After injection, the constructor opens an
 * event in one fixed group with the subclass's schema ID, then adds the vendor, class name and
 * version code plus two predefined fields. Subclass constructors then add their own fields to the
 * protected event, and recorders read it through getEvent.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.Predefined;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.telemetry.minerva.MetricEventFactory;

public abstract class BaseMetricEvent {
    private static final String METRIC_GROUP_ID = "6p25y6g2";
    private static final String EVENT_NAME_KEY = "metric_event_name";
    private static final String VERSION_CODE_KEY = "version_code";
    VendorCache vendorCache;
    MetricEventFactory eventFactory;
    protected MetricEvent event;

    public BaseMetricEvent(String schemaId) {
        // Fills eventFactory and vendorCache before they are used below.
        TurnstileRegistry.getInstance().inject(this);
        this.event = this.eventFactory.createEvent(METRIC_GROUP_ID, schemaId);
        this.event.addString("vendor_name", this.vendorCache.getCurrentVendor());
        // getClass() gives the runtime subclass, so new DurationEvent(5) is named "DurationEvent".
        this.event.addString(EVENT_NAME_KEY, getClass().getSimpleName());
        this.event.addString(VERSION_CODE_KEY, String.valueOf(-1));
        this.event.addPredefined(Predefined.SOFTWARE_VERSION);
        this.event.addPredefined(Predefined.MODEL);
    }

    public MetricEvent getEvent() {
        return this.event;
    }
}
