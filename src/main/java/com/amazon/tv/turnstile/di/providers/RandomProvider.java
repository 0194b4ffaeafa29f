/*
 * Adapts AppModule.createRandom to Dagger's Factory interface: get calls it on every request and
 * throws NullPointerException with a message if it returns null.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

public final class RandomProvider implements Factory<Random> {
    private final AppModule module;

    public RandomProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<Random> create(AppModule module) {
        return new RandomProvider(module);
    }

    public Random get() {
        return Preconditions.checkNotNull(module.createRandom(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
