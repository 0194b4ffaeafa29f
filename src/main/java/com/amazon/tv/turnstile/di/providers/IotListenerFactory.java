package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.server.iot.input.handlers.NavigationHandler;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the NavigationHandler from a DeviceControlHandler, a Context and a MetricRecorder.
 * AppModule's createCertificateStore makes a new DeviceControlHandler per call unless that binding
 * is scoped elsewhere.
 */
public final class IotListenerFactory implements Factory<NavigationHandler> {

    private final ServiceModule module;

    private final Provider<DeviceControlHandler> deviceStoreProvider;

    private final Provider<Context> contextProvider;

    private final Provider<MetricRecorder> turnstileProvider;

    public IotListenerFactory(ServiceModule module,
                              Provider<DeviceControlHandler> deviceStoreProvider,
                              Provider<Context> contextProvider,
                              Provider<MetricRecorder> turnstileProvider) {
        this.module = module;
        this.deviceStoreProvider = deviceStoreProvider;
        this.contextProvider = contextProvider;
        this.turnstileProvider = turnstileProvider;
    }

    public static Factory<NavigationHandler> create(ServiceModule module,
                                                    Provider<DeviceControlHandler> deviceStoreProvider, Provider<Context> contextProvider, Provider<MetricRecorder> turnstileProvider) {
        return new IotListenerFactory(module, deviceStoreProvider, contextProvider, turnstileProvider);
    }

    @Override
    public NavigationHandler get() {
        // The device handler is read first, then the context, then the recorder. A null handler
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideIotPublisher(deviceStoreProvider.get(), contextProvider.get(), turnstileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
