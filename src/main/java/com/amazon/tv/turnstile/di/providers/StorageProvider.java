package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.routing.ApiVersionRoute;

public final class StorageProvider implements Factory<ApiVersionRoute> {
    private final AppModule module;

    public StorageProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<ApiVersionRoute> create(AppModule module) {
        return new StorageProvider(module);
    }

    /**
     * Returns the ApiVersionRoute from module.createApiVersionRoute() on this call, and nothing is cached
     * between calls to get().
     */
    public ApiVersionRoute get() {
        return Preconditions.checkNotNull(module.createApiVersionRoute(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
