/*
 * Supplies an InputHandlerRegistry by pulling one handler from each of three providers and passing
 * them to ServiceModule.provideInputHandlerRegistry. Every get repeats all three pulls and the
 * module call. Whether two registries share handler objects therefore depends only on what the
 * providers return.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.iot.input.InputHandlerRegistry;
import com.amazon.tv.turnstile.server.iot.input.handlers.KeyboardTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.LoggingTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.NavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles the InputHandlerRegistry from three handlers. By type, keyboardTextHandlerProvider supplies the
 * KeyboardTextHandler, navigationHandlerProvider the NavigationHandler and loggingTextHandlerProvider the
 * LoggingTextHandler.
 */
public final class IotHandlerFactory implements Factory<InputHandlerRegistry> {

    private final ServiceModule module;

    /**
     * The provider fields are final and set only in the constructor, so every get pulls from the
     * same three providers.
     */
    private final Provider<KeyboardTextHandler> keyboardTextHandlerProvider;

    private final Provider<NavigationHandler> navigationHandlerProvider;

    private final Provider<LoggingTextHandler> loggingTextHandlerProvider;

    public IotHandlerFactory(
            ServiceModule module,
            Provider<KeyboardTextHandler> keyboardTextHandlerProvider,
            Provider<NavigationHandler> navigationHandlerProvider,
            Provider<LoggingTextHandler> loggingTextHandlerProvider) {
        this.module = module;
        this.keyboardTextHandlerProvider = keyboardTextHandlerProvider;
        this.navigationHandlerProvider = navigationHandlerProvider;
        this.loggingTextHandlerProvider = loggingTextHandlerProvider;
    }

    /**
     * This is a static shortcut for the constructor and takes the arguments in the same order.
     */
    public static Factory<InputHandlerRegistry> create(
            ServiceModule module,
            Provider<KeyboardTextHandler> keyboardTextHandlerProvider,
            Provider<NavigationHandler> navigationHandlerProvider,
            Provider<LoggingTextHandler> loggingTextHandlerProvider) {
        return new IotHandlerFactory(module, keyboardTextHandlerProvider, navigationHandlerProvider, loggingTextHandlerProvider);
    }

    @Override
    public InputHandlerRegistry get() {
        // Java evaluates arguments left to right: keyboard text first, then navigation, then
        // logging. An exception from an earlier provider stops the later pulls and the module
        // call. A null registry becomes a NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideInputHandlerRegistry(keyboardTextHandlerProvider.get(), navigationHandlerProvider.get(), loggingTextHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
