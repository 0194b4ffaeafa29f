package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.authorization.IotMessageHandler;
import com.amazon.tv.turnstile.event.MetricRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GatewayClientFactory implements Factory<IotMessageHandler> {
    private ServiceModule module;

    private Provider<Context> contextProvider;

    private Provider<MetricRecorder> clientProvider;

    public GatewayClientFactory(ServiceModule module, Provider<Context> contextProvider,
                                Provider<MetricRecorder> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Calls the module directly, without the null check that get applies. A null from provideStore
     * is passed straight back to the caller.
     */
    public static IotMessageHandler provideClient(ServiceModule module, Context context,
                                                  MetricRecorder client) {
        return module.provideStore(context, client);
    }

    @Override
    public IotMessageHandler get() {
        // The context is read before the recorder. A null store throws NullPointerException with
        // the message.
        return Preconditions.checkNotNull(module.provideStore(contextProvider.get(), this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
