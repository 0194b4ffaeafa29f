/*
 * Supplies MetricRecorder objects to Dagger through AppModule.createMetricRecorder, storing
 * nothing but the module.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.event.MetricRecorder;

public final class MetricRecorderProvider implements Factory<MetricRecorder> {
    private final AppModule module;

    public MetricRecorderProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Static shortcut that wraps the module in a new provider.
     */
    public static Factory<MetricRecorder> create(AppModule module) {
        return new MetricRecorderProvider(module);
    }

    /**
     * Calls module.createMetricRecorder() on every get(), so any reuse of the MetricRecorder
     * depends on AppModule.
     */
    public MetricRecorder get() {
        // checkNotNull rejects a null recorder with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.createMetricRecorder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
