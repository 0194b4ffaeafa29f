package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.server.iot.connection.IoTHostResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an IoTHostResolver from the module and a Context. The context provider is read again on
 * each get.
 */
public final class IotTopicFactory implements Factory<IoTHostResolver> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    public IotTopicFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<IoTHostResolver> create(
            ServiceModule module, Provider<Context> contextProvider) {
        return new IotTopicFactory(module, contextProvider);
    }

    @Override
    public IoTHostResolver get() {
        // A null from provideIotStatus throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideIotStatus(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
