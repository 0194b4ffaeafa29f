package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.remote.KeyboardSender;

public final class NetworkProvider implements b_2 {
    private final AppModule module;

    public NetworkProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<KeyboardSender> create(AppModule module) {
        return new NetworkProvider(module);
    }

    /**
     * Calls module.createRegistry() on every call, so any reuse of the KeyboardSender is left to
     * AppModule.
     */
    public KeyboardSender get() {
        return c_2.a(module.createRegistry(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
