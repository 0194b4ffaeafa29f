package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.iot.input.InputHandlerRegistry;
import com.amazon.tv.turnstile.server.iot.input.handlers.KeyboardTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.LoggingTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.NavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles the InputHandlerRegistry from three handlers. By type, connectionProvider supplies the
 * KeyboardTextHandler, subscriptionProvider the NavigationHandler and publisherProvider the
 * LoggingTextHandler.
 */
public final class IotHandlerFactory implements Factory<InputHandlerRegistry> {

    private final ServiceModule module;

    private final Provider<KeyboardTextHandler> connectionProvider;

    private final Provider<NavigationHandler> subscriptionProvider;

    private final Provider<LoggingTextHandler> publisherProvider;

    public IotHandlerFactory(
            ServiceModule module,
            Provider<KeyboardTextHandler> connectionProvider,
            Provider<NavigationHandler> subscriptionProvider,
            Provider<LoggingTextHandler> publisherProvider) {
        this.module = module;
        this.connectionProvider = connectionProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.publisherProvider = publisherProvider;
    }

    public static Factory<InputHandlerRegistry> create(
            ServiceModule module,
            Provider<KeyboardTextHandler> connectionProvider,
            Provider<NavigationHandler> subscriptionProvider,
            Provider<LoggingTextHandler> publisherProvider) {
        // Argument order here matches the constructor. Both list keyboard text, navigation, then
        // logging.
        return new IotHandlerFactory(module, connectionProvider, subscriptionProvider, publisherProvider);
    }

    @Override
    public InputHandlerRegistry get() {
        // Handlers are fetched in the order keyboard text, navigation, logging, and each get
        // builds fresh ones through their own factories. A null registry throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideIotRouter(connectionProvider.get(), subscriptionProvider.get(), publisherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
