/*
 * Supplies a KeyboardTextSender by pulling a Context from its provider and passing it to
 * ServiceModule.provideKeyboardTextSender on each get, with nothing cached between calls.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeyboardTextSenderFactory implements Factory<KeyboardTextSender> {
    private final ServiceModule module;

    /**
     * This provider is read on every get, not once at construction. Each sender therefore gets
     * whatever Context the provider returns at that moment.
     */
    private final Provider<Context> contextProvider;

    public KeyboardTextSenderFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<KeyboardTextSender> create(
            ServiceModule module, Provider<Context> contextProvider) {
        return new KeyboardTextSenderFactory(module, contextProvider);
    }

    @Override
    public KeyboardTextSender get() {
        // A null from provideKeyboardTextSender throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideKeyboardTextSender(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
