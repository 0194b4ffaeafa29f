package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.remote.KeyboardSender;

public final class KeyboardSenderProvider implements Factory<KeyboardSender> {
    private final AppModule module;

    public KeyboardSenderProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<KeyboardSender> create(AppModule module) {
        return new KeyboardSenderProvider(module);
    }

    /**
     * Calls module.createKeyboardSender() on every call, so any reuse of the KeyboardSender is left to
     * AppModule.
     */
    public KeyboardSender get() {
        return Preconditions.checkNotNull(module.createKeyboardSender(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
