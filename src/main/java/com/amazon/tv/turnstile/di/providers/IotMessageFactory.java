package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;
import com.amazon.tv.turnstile.server.iot.input.handlers.KeyboardTextHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the KeyboardTextHandler from the KeyboardTextSender produced by IotConnectionFactory and
 * a MetricRecorder. Each get builds a new sender through that chain.
 */
public final class IotMessageFactory implements Factory<KeyboardTextHandler> {

    private final ServiceModule module;

    private final Provider<KeyboardTextSender> iotProvider;

    private final Provider<MetricRecorder> turnstileProvider;

    public IotMessageFactory(ServiceModule module,
                             Provider<KeyboardTextSender> iotProvider,
                             Provider<MetricRecorder> turnstileProvider) {
        this.module = module;
        this.iotProvider = iotProvider;
        this.turnstileProvider = turnstileProvider;
    }

    public static Factory<KeyboardTextHandler> create(ServiceModule module,
                                                      Provider<KeyboardTextSender> iotProvider, Provider<MetricRecorder> turnstileProvider) {
        return new IotMessageFactory(module, iotProvider, turnstileProvider);
    }

    @Override
    public KeyboardTextHandler get() {
        // The sender is fetched before the recorder. A null handler throws NullPointerException.
        return Preconditions.checkNotNull(module.provideIotTransport(iotProvider.get(), turnstileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
