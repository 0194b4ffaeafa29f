package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

public final class AppConfigProvider implements b_2 {
    private final AppModule module;

    public AppConfigProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Each call wraps the module in a new provider, and provider instances keep no state between
     * them.
     */
    public static b_2<org.a.a.a.f.b_2> create(AppModule module) {
        return new AppConfigProvider(module);
    }

    /**
     * Calls module.createExecutor() again on every get(), so any reuse of the result is up to
     * AppModule.
     */
    public org.a.a.a.f.b_2 get() {
        return c_2.a(module.createExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
