package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import java.util.Random;

public final class RandomProvider2 implements b_2 {
    private final AppModule module;

    public RandomProvider2(AppModule module) {
        this.module = module;
    }

    public static b_2<Random> create(AppModule module) {
        return new RandomProvider2(module);
    }

    /**
     * Calls module.createRandom() on every call, so whether callers share one Random is up to
     * AppModule.
     */
    public Random get() {
        return c_2.a(module.createRandom(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
