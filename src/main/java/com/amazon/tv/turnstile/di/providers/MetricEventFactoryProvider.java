/*
 * Hands Dagger a MetricEventFactory by delegating each request to
 * AppModule.createMetricEventFactory, holding only the module reference.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.telemetry.minerva.MetricEventFactory;

public final class MetricEventFactoryProvider implements Factory<MetricEventFactory> {
    private final AppModule module;

    public MetricEventFactoryProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Each call returns a new provider around the given module.
     */
    public static Factory<MetricEventFactory> create(AppModule module) {
        return new MetricEventFactoryProvider(module);
    }

    /**
     * Returns the MetricEventFactory from module.createMetricEventFactory() on this call; this provider keeps
     * nothing between calls to get().
     */
    public MetricEventFactory get() {
        // A null from the module becomes a NullPointerException with this message, so callers
        // never see null.
        return Preconditions.checkNotNull(module.createMetricEventFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
