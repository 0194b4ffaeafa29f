package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a KeyboardStatusStore with no dependencies. Every get asks provideIotTimer again.
 */
public final class IotRetryFactory implements Factory<KeyboardStatusStore> {

    private final ServiceModule module;

    public IotRetryFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<KeyboardStatusStore> create(ServiceModule module) {
        return new IotRetryFactory(module);
    }

    @Override
    public KeyboardStatusStore get() {
        // A null store throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(module.provideIotTimer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
