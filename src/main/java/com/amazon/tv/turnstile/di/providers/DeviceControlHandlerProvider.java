package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.setters.DeviceControlHandler;

public final class DeviceControlHandlerProvider implements Factory<DeviceControlHandler> {
    private final AppModule module;

    public DeviceControlHandlerProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<DeviceControlHandler> create(AppModule module) {
        return new DeviceControlHandlerProvider(module);
    }

    /**
     * Returns whatever createDeviceControlHandler() builds on this call, and nothing is held here
     * between calls to get().
     */
    public DeviceControlHandler get() {
        return Preconditions.checkNotNull(module.createDeviceControlHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
