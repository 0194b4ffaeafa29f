package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;

public final class KeyboardEventReceiverProvider implements Factory<KeyboardEventReceiver> {
    private final AppModule module;

    public KeyboardEventReceiverProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<KeyboardEventReceiver> create(AppModule module) {
        return new KeyboardEventReceiverProvider(module);
    }

    /**
     * Static path for callers that have no provider instance. It returns createKeyboardEventReceiver()
     * directly and skips the checkNotNull step that get() applies.
     */
    public static KeyboardEventReceiver provideKeyboardEventReceiver(AppModule module) {
        return module.createKeyboardEventReceiver();
    }

    public KeyboardEventReceiver get() {
        return Preconditions.checkNotNull(module.createKeyboardEventReceiver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
