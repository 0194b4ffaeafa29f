/*
 * Static setters for VendorCache's context, logger, Gson instance and metrics recorder.
 */
package com.amazon.tv.turnstile.security.b;

import android.content.Context;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.event.MetricRecorder;

public final class VendorCacheInjector {

    /**
     * The constructor reads context to build its master key and encrypted store, so it must
     * already be assigned when that code runs.
     */
    public static void injectContext(VendorCache vendorCache, Context context) {
        vendorCache.context = context;
    }

    public static void injectLogger(VendorCache vendorCache, RequestLogger requestLogger) {
        vendorCache.logger = requestLogger;
    }

    public static void injectGson(VendorCache vendorCache, com.google.gson.Gson gson) {
        vendorCache.gson = gson;
    }

    public static void injectMetrics(VendorCache vendorCache, MetricRecorder metricRecorder) {
        vendorCache.metrics = metricRecorder;
    }

}
