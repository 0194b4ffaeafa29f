/*
 * Provides an IotMessageHandler from ServiceModule, built from a Context and a MetricRecorder.
 * Injection goes through get(), which reads both providers on each call and null-checks the
 * result. The static provideIotMessageHandler takes the module and its arguments directly and does
 * not use the stored providers.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.authorization.IotMessageHandler;
import com.amazon.tv.turnstile.event.MetricRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IotMessageHandlerFactory implements Factory<IotMessageHandler> {
    private ServiceModule module;

    private Provider<Context> contextProvider;

    private Provider<MetricRecorder> metricRecorderProvider;

    public IotMessageHandlerFactory(ServiceModule module, Provider<Context> contextProvider,
                                Provider<MetricRecorder> metricRecorderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.metricRecorderProvider = metricRecorderProvider;
    }

    /**
     * Calls the module directly, without the null check that get applies. A null from provideIotMessageHandler
     * is passed straight back to the caller.
     */
    public static IotMessageHandler provideIotMessageHandler(ServiceModule module, Context context,
                                                  MetricRecorder client) {
        return module.provideIotMessageHandler(context, client);
    }

    @Override
    public IotMessageHandler get() {
        // Each call asks the context provider first, then metricRecorderProvider, and passes the
        // pair to the module. A null handler throws NullPointerException with the message instead
        // of reaching the caller.
        return Preconditions.checkNotNull(module.provideIotMessageHandler(contextProvider.get(), this.metricRecorderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
