/*
 * Supplies an IoTHostResolver by passing the Context from its provider to
 * ServiceModule.provideIoTHostResolver. On every get it pulls the Context again and asks the
 * module again.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.server.iot.connection.IoTHostResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IoTHostResolverFactory implements Factory<IoTHostResolver> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    public IoTHostResolverFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * This is equivalent to the constructor, returning the factory under its Factory interface
     * type.
     */
    public static Factory<IoTHostResolver> create(
            ServiceModule module, Provider<Context> contextProvider) {
        return new IoTHostResolverFactory(module, contextProvider);
    }

    @Override
    public IoTHostResolver get() {
        // A null from provideIoTHostResolver throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideIoTHostResolver(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
