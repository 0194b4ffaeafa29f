package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.remote.VisibilityHolder;

public final class SettingsProvider implements b_2 {
    private final AppModule module;

    public SettingsProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<VisibilityHolder> create(AppModule module) {
        return new SettingsProvider(module);
    }

    /**
     * Calls module.createCounter() on every get(), so whether callers share one VisibilityHolder
     * depends on AppModule.
     */
    public VisibilityHolder get() {
        return c_2.a(module.createCounter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
