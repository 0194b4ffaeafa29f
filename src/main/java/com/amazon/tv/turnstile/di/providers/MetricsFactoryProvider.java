/*
 * Exposes AppModule.createMetricsFactory() as a Dagger Factory for MetricsFactory, and fails with
 * a NullPointerException if the module returns null.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.client.metrics.MetricsFactory;

public final class MetricsFactoryProvider implements Factory<MetricsFactory> {
    private final AppModule module;

    public MetricsFactoryProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<MetricsFactory> create(AppModule module) {
        return new MetricsFactoryProvider(module);
    }

    /**
     * This class holds no instance of its own, so each request asks the module again.
     */
    public MetricsFactory get() {
        return Preconditions.checkNotNull(module.createMetricsFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
