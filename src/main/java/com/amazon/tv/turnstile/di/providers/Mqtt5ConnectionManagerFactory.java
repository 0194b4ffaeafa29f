/*
 * Supplies an Mqtt5ConnectionManager for injection by passing three dependencies to
 * ServiceModule.provideMqtt5ConnectionManager: a Mqtt5ClientFactory, a MetricRecorder and a
 * NetworkMonitor. The constructor and create only store the module and the providers. All the work
 * happens in get(), which reads each provider afresh and keeps nothing. Whether callers share one
 * connection manager therefore depends on how this binding and its providers are scoped.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ClientFactory;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ConnectionManager;
import com.amazon.tv.turnstile.server.iot.network.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Mqtt5ConnectionManagerFactory implements Factory<Mqtt5ConnectionManager> {
    private final ServiceModule module;

    private final Provider<Mqtt5ClientFactory> mqtt5ClientFactoryProvider;

    private final Provider<MetricRecorder> metricRecorderProvider;

    private final Provider<NetworkMonitor> networkMonitorProvider;

    /**
     * Only providers are stored, not values, so constructing the factory creates no client
     * factory, recorder or network monitor; they are resolved later, in get().
     */
    public Mqtt5ConnectionManagerFactory(ServiceModule module,
                               Provider<Mqtt5ClientFactory> mqtt5ClientFactoryProvider,
                               Provider<MetricRecorder> metricRecorderProvider,
                               Provider<NetworkMonitor> networkMonitorProvider) {
        this.module = module;
        this.mqtt5ClientFactoryProvider = mqtt5ClientFactoryProvider;
        this.metricRecorderProvider = metricRecorderProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    public static Factory<Mqtt5ConnectionManager> create(ServiceModule module,
                                                         Provider<Mqtt5ClientFactory> mqtt5ClientFactoryProvider,
                                                         Provider<MetricRecorder> metricRecorderProvider, Provider<NetworkMonitor> networkMonitorProvider) {
        return new Mqtt5ConnectionManagerFactory(module, mqtt5ClientFactoryProvider, metricRecorderProvider, networkMonitorProvider);
    }

    @Override
    public Mqtt5ConnectionManager get() {
        // The providers are read in argument order on each call: client factory, then metric
        // recorder, then network monitor. A null from the module becomes a NullPointerException
        // with the message.
        return Preconditions.checkNotNull(
                module.provideMqtt5ConnectionManager(
                        mqtt5ClientFactoryProvider.get(),
                        metricRecorderProvider.get(),
                        networkMonitorProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
