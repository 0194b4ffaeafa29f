/*
 * Exposes AppModule.createGson() as a Dagger Factory and turns a null result into a
 * NullPointerException.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GsonProvider implements Factory<Gson> {
    private final AppModule module;

    public GsonProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(AppModule module) {
        return new GsonProvider(module);
    }

    /**
     * Nothing is cached here, so each call invokes createGson() again.
     */
    public Gson get() {
        return Preconditions.checkNotNull(module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
