package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.routing.LoggingRoute;

public final class LoggingRouteProvider implements Factory<LoggingRoute> {
    private final AppModule module;

    public LoggingRouteProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<LoggingRoute> create(AppModule module) {
        return new LoggingRouteProvider(module);
    }

    /**
     * Returns the LoggingRoute from module.createLoggingRoute() on this call, and nothing is cached
     * between calls to get().
     */
    public LoggingRoute get() {
        return Preconditions.checkNotNull(module.createLoggingRoute(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
