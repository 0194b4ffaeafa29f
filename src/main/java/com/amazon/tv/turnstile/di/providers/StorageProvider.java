package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.routing.PlaybackRoute;

public final class StorageProvider implements b_2 {
    private final AppModule module;

    public StorageProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<PlaybackRoute> create(AppModule module) {
        return new StorageProvider(module);
    }

    /**
     * Returns the PlaybackRoute from module.createEncoder() on this call, and nothing is cached
     * between calls to get().
     */
    public PlaybackRoute get() {
        return c_2.a(module.createEncoder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
