/*
 * Supplies a NetworkMonitor by pulling a ConnectivityManager from its provider and passing it to
 * ServiceModule.provideNetworkMonitor, pulling again on every get.
 */
package com.amazon.tv.turnstile.di.providers;

import android.net.ConnectivityManager;

import com.amazon.tv.turnstile.server.iot.network.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps a ConnectivityManager in a NetworkMonitor. Mqtt5ConnectionManagerFactory needs the monitor to build
 * the MQTT connection manager.
 */
public final class NetworkMonitorFactory implements Factory<NetworkMonitor> {

    private final ServiceModule module;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkMonitorFactory(ServiceModule module, Provider<ConnectivityManager> connectivityManagerProvider) {
        this.module = module;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    public static Factory<NetworkMonitor> create(ServiceModule module,
                                                 Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkMonitorFactory(module, connectivityManagerProvider);
    }

    @Override
    public NetworkMonitor get() {
        // If the provider throws, the module is never called. If the module returns null,
        // checkNotNull throws NullPointerException with the given message instead of returning it.
        return Preconditions.checkNotNull(module.provideNetworkMonitor(connectivityManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
