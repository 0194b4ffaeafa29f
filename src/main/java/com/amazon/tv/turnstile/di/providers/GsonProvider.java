package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.google.b.e;

public final class GsonProvider implements b_2 {
    private final AppModule module;

    public GsonProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<e> create(AppModule module) {
        return new GsonProvider(module);
    }

    /**
     * Calls module.createGson() anew on every get(), so any reuse of the result is up to
     * AppModule.
     */
    public e get() {
        return c_2.a(module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
