package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.setters.DeviceControlHandler;

public final class EventProvider implements b_2 {
    private final AppModule module;

    public EventProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<DeviceControlHandler> create(AppModule module) {
        return new EventProvider(module);
    }

    /**
     * Returns whatever createCertificateStore() builds on this call, and nothing is held here
     * between calls to get().
     */
    public DeviceControlHandler get() {
        return c_2.a(module.createCertificateStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
