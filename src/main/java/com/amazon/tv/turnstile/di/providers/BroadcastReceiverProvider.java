package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;

public final class BroadcastReceiverProvider implements b_2 {
    private final AppModule module;

    public BroadcastReceiverProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<KeyboardEventReceiver> create(AppModule module) {
        return new BroadcastReceiverProvider(module);
    }

    /**
     * Static path for callers that have no provider instance. It returns createReceiverRegistry()
     * directly and skips the c_2.a step that get() applies.
     */
    public static KeyboardEventReceiver provideBroadcastReceivers(AppModule module) {
        return module.createReceiverRegistry();
    }

    public KeyboardEventReceiver get() {
        return c_2.a(module.createReceiverRegistry(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
