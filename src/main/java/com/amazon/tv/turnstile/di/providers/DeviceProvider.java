package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.remote.RemoteRinger;

public final class DeviceProvider implements b_2 {
    private final AppModule module;

    public DeviceProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<RemoteRinger> create(AppModule module) {
        return new DeviceProvider(module);
    }

    /**
     * Calls module.createHolder() on every call, so whether callers share one RemoteRinger is
     * decided by AppModule.
     */
    public RemoteRinger get() {
        return c_2.a(module.createHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
