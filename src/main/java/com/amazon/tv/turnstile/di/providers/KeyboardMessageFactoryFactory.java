/*
 * Supplies a KeyboardMessageFactory to the graph by passing a Context from contextProvider into
 * ServiceModule.provideKeyboardMessageFactory. No Context is cached here, so the module always
 * receives whatever the provider returns at the moment of the get call.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.server.iot.keyboard.KeyboardMessageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a KeyboardMessageFactory from a Context read again on each get.
 */
public final class KeyboardMessageFactoryFactory implements Factory<KeyboardMessageFactory> {
    private final ServiceModule module;

    /**
     * Read in get rather than in the constructor, so no Context is needed until a
     * KeyboardMessageFactory is requested.
     */
    private final Provider<Context> contextProvider;

    public KeyboardMessageFactoryFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<KeyboardMessageFactory> create(
            ServiceModule module, Provider<Context> contextProvider) {
        return new KeyboardMessageFactoryFactory(module, contextProvider);
    }

    @Override
    public KeyboardMessageFactory get() {
        // A null from provideKeyboardMessageFactory throws NullPointerException with the message.
        return Preconditions.checkNotNull(module.provideKeyboardMessageFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
