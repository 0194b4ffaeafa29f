/*
 * Supplies a KeyboardStatusStore straight from ServiceModule.provideKeyboardStatusStore, with no
 * providers to pull, and turns a null result into a NullPointerException.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a KeyboardStatusStore with no dependencies. Every get asks provideKeyboardStatusStore again.
 */
public final class KeyboardStatusStoreFactory implements Factory<KeyboardStatusStore> {

    private final ServiceModule module;

    public KeyboardStatusStoreFactory(ServiceModule module) {
        this.module = module;
    }

    /**
     * This only wraps the constructor.
     */
    public static Factory<KeyboardStatusStore> create(ServiceModule module) {
        return new KeyboardStatusStoreFactory(module);
    }

    @Override
    public KeyboardStatusStore get() {
        return Preconditions.checkNotNull(module.provideKeyboardStatusStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
