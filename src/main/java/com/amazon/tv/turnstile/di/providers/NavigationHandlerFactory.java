/*
 * Supplies a NavigationHandler for injection. create and the constructor store ServiceModule and
 * three providers. get() reads them in the order DeviceControlHandler, Context, MetricRecorder
 * before calling provideNavigationHandler. No instance is held between calls, so each get() goes
 * back to the module.
 */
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
 * AppModule's createDeviceControlHandler makes a new DeviceControlHandler per call unless that binding
 * is scoped elsewhere.
 */
public final class NavigationHandlerFactory implements Factory<NavigationHandler> {

    private final ServiceModule module;

    private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<MetricRecorder> metricRecorderProvider;

    /**
     * Stores providers rather than resolved values. Nothing is looked up until get(), so building
     * this factory does not yet obtain a DeviceControlHandler, Context or MetricRecorder.
     */
    public NavigationHandlerFactory(ServiceModule module,
                              Provider<DeviceControlHandler> deviceControlHandlerProvider,
                              Provider<Context> contextProvider,
                              Provider<MetricRecorder> metricRecorderProvider) {
        this.module = module;
        this.deviceControlHandlerProvider = deviceControlHandlerProvider;
        this.contextProvider = contextProvider;
        this.metricRecorderProvider = metricRecorderProvider;
    }

    public static Factory<NavigationHandler> create(ServiceModule module,
                                                    Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<Context> contextProvider, Provider<MetricRecorder> metricRecorderProvider) {
        return new NavigationHandlerFactory(module, deviceControlHandlerProvider, contextProvider, metricRecorderProvider);
    }

    @Override
    public NavigationHandler get() {
        // A null handler from the module is turned into a NullPointerException carrying the
        // message, so callers of get() never receive null.
        return Preconditions.checkNotNull(module.provideNavigationHandler(deviceControlHandlerProvider.get(), contextProvider.get(), metricRecorderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
