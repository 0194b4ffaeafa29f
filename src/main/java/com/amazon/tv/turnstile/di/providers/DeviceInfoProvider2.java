package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.remote.VolumeKeyHandler;

public final class DeviceInfoProvider2 implements b_2 {
    private final AppModule module;

    public DeviceInfoProvider2(AppModule module) {
        this.module = module;
    }

    public static b_2<VolumeKeyHandler> create(AppModule module) {
        return new DeviceInfoProvider2(module);
    }

    /**
     * Asks module.createClock() for a VolumeKeyHandler on every get(); this provider never keeps
     * the result.
     */
    public VolumeKeyHandler get() {
        return c_2.a(module.createClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
