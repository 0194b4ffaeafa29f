package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.routing.ApiVersionRoute;

public final class ApiVersionRouteProvider implements Factory<ApiVersionRoute> {
    private final AppModule module;

    public ApiVersionRouteProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<ApiVersionRoute> create(AppModule module) {
        return new ApiVersionRouteProvider(module);
    }

    /**
     * Returns the ApiVersionRoute from module.createApiVersionRoute() on this call, and nothing is cached
     * between calls to get().
     */
    public ApiVersionRoute get() {
        return Preconditions.checkNotNull(module.createApiVersionRoute(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
