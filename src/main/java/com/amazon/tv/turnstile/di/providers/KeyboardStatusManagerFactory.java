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
 * KeyboardStatusStore and the ConfigurationStore. AppModule's createKeyboardEventReceiver builds a new
 * KeyboardEventReceiver on every call. Unless that binding is scoped elsewhere, each get may
 * receive a different receiver.
 */
public final class KeyboardStatusManagerFactory implements Factory<KeyboardStatusManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<KeyboardEventReceiver> keyboardEventReceiverProvider;

    private final Provider<KeyboardStatusStore> keyboardStatusStoreProvider;

    private final Provider<ConfigurationStore> configurationStoreProvider;

    public KeyboardStatusManagerFactory(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<KeyboardEventReceiver> keyboardEventReceiverProvider,
            Provider<KeyboardStatusStore> keyboardStatusStoreProvider,
            Provider<ConfigurationStore> configurationStoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.keyboardEventReceiverProvider = keyboardEventReceiverProvider;
        this.keyboardStatusStoreProvider = keyboardStatusStoreProvider;
        this.configurationStoreProvider = configurationStoreProvider;
    }

    public static Factory<KeyboardStatusManager> create(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<KeyboardEventReceiver> keyboardEventReceiverProvider,
            Provider<KeyboardStatusStore> keyboardStatusStoreProvider,
            Provider<ConfigurationStore> configurationStoreProvider) {
        // Passes the providers on in constructor order. The constructor, create and get must list
        // them the same way.
        return new KeyboardStatusManagerFactory(
                module, contextProvider, keyboardEventReceiverProvider, keyboardStatusStoreProvider, configurationStoreProvider);
    }

    @Override
    public KeyboardStatusManager get() {
        // The four providers are read in order on every get. A null result from
        // provideKeyboardStatusManager throws NullPointerException with the message.
        return Preconditions.checkNotNull(
                module.provideKeyboardStatusManager(
                        contextProvider.get(),
                        keyboardEventReceiverProvider.get(),
                        keyboardStatusStoreProvider.get(),
                        configurationStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
