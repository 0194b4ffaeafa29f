package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusManager;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the KeyboardStatusManager from a Context, the KeyboardEventReceiver, a
 * KeyboardStatusStore and the ConfigurationStore. AppModule's createReceiverRegistry builds a new
 * KeyboardEventReceiver on every call. Unless that binding is scoped elsewhere, each get may
 * receive a different receiver.
 */
public final class IotSessionFactory implements Factory<KeyboardStatusManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<KeyboardEventReceiver> broadcastReceiverProvider;

    private final Provider<KeyboardStatusStore> iotStateProvider;

    private final Provider<ConfigurationStore> settingsProvider;

    public IotSessionFactory(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<KeyboardEventReceiver> broadcastReceiverProvider,
            Provider<KeyboardStatusStore> iotStateProvider,
            Provider<ConfigurationStore> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.broadcastReceiverProvider = broadcastReceiverProvider;
        this.iotStateProvider = iotStateProvider;
        this.settingsProvider = settingsProvider;
    }

    public static Factory<KeyboardStatusManager> create(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<KeyboardEventReceiver> broadcastReceiverProvider,
            Provider<KeyboardStatusStore> iotStateProvider,
            Provider<ConfigurationStore> settingsProvider) {
        // Passes the providers on in constructor order. The constructor, create and get must list
        // them the same way.
        return new IotSessionFactory(
                module, contextProvider, broadcastReceiverProvider, iotStateProvider, settingsProvider);
    }

    @Override
    public KeyboardStatusManager get() {
        // The four providers are read in order on every get. A null result from
        // provideIotScheduler throws NullPointerException with the message.
        return Preconditions.checkNotNull(
                module.provideIotScheduler(
                        contextProvider.get(),
                        broadcastReceiverProvider.get(),
                        iotStateProvider.get(),
                        settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
