package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.event.MetricRecorder;

public final class ConfigProvider2 implements b_2 {
    private final AppModule module;

    public ConfigProvider2(AppModule module) {
        this.module = module;
    }

    public static b_2<MetricRecorder> create(AppModule module) {
        return new ConfigProvider2(module);
    }

    /**
     * Calls module.createIdentityProvider() on every get(), so any reuse of the MetricRecorder
     * depends on AppModule.
     */
    public MetricRecorder get() {
        return c_2.a(module.createIdentityProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
