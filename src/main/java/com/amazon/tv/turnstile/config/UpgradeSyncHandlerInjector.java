/*
 * Static setters that each assign one dependency (Context, SharedPreferences, ConfigSyncManager,
 * RequestLogger, MetricRecorder) directly to the matching field of a given UpgradeSyncHandler. The
 * methods are independent of one another, so they can be called in any order, and each call
 * overwrites that field.
 */
package com.amazon.tv.turnstile.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Object injector for {@link UpgradeSyncHandler}.
 */
public final class UpgradeSyncHandlerInjector {

    /**
     * These direct assignments compile only while the target fields stay visible from this
     * package.
     */
    public static void setContext(final UpgradeSyncHandler object, final Context context) {
        object.context = context;
    }

    public static void setPreferences(final UpgradeSyncHandler object, final SharedPreferences preferences) {
        object.preferences = preferences;
    }

    public static void setSyncManager(final UpgradeSyncHandler object, final ConfigSyncManager syncManager) {
        object.syncManager = syncManager;
    }

    public static void setLogger(final UpgradeSyncHandler object, final RequestLogger logger) {
        object.logger = logger;
    }

    public static void setMetrics(final UpgradeSyncHandler object, final MetricRecorder metrics) {
        object.metrics = metrics;
    }
}
