package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.iot.authorization.ConnectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IotDeviceFactory implements Factory<ConnectionState> {
    private final ServiceModule module;

    public IotDeviceFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<ConnectionState> create(ServiceModule module) {
        return new IotDeviceFactory(module);
    }

    @Override
    public ConnectionState get() {
        // Takes no inputs. If provideIotIdentity returns null, get throws NullPointerException
        // instead of handing it out.
        return Preconditions.checkNotNull(module.provideIotIdentity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
