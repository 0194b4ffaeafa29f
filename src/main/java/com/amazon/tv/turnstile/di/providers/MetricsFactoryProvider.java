package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.client.metrics.MetricsFactory;

public final class MetricsFactoryProvider implements b_2 {
    private final AppModule module;

    public MetricsFactoryProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<MetricsFactory> create(AppModule module) {
        return new MetricsFactoryProvider(module);
    }

    /**
     * Calls module.createMetricsFactory() on every get(), so whether callers share one
     * MetricsFactory depends on AppModule.
     */
    public MetricsFactory get() {
        return c_2.a(module.createMetricsFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
