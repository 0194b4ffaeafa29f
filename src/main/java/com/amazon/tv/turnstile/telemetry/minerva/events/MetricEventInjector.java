/*
 * Writes BaseMetricEvent's package-private eventFactory and vendorCache fields, which only code in
 * this package can reach.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.telemetry.minerva.MetricEventFactory;

// Sets the injected dependencies on a metric event.
public final class MetricEventInjector {
    /**
     * Both fields must be set by the time inject returns in BaseMetricEvent's constructor, because
     * the lines that follow dereference them.
     */
    public static void setEventFactory(BaseMetricEvent baseMetricEvent, MetricEventFactory eventFactory) {
        baseMetricEvent.eventFactory = eventFactory;
    }

    public static void setVendorCache(BaseMetricEvent baseMetricEvent, VendorCache vendorCache) {
        baseMetricEvent.vendorCache = vendorCache;
    }
}
