package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.telemetry.minerva.MetricEventFactory;

public final class CredentialProvider implements b_2 {
    private final AppModule module;

    public CredentialProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<MetricEventFactory> create(AppModule module) {
        return new CredentialProvider(module);
    }

    /**
     * Returns the MetricEventFactory from module.createSession() on this call; this provider keeps
     * nothing between calls to get().
     */
    public MetricEventFactory get() {
        return c_2.a(module.createSession(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
