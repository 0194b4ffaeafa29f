package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.routing.ChannelRoute;

public final class ClockProvider implements Factory<ChannelRoute> {
    private final AppModule module;

    public ClockProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<ChannelRoute> create(AppModule module) {
        return new ClockProvider(module);
    }

    /**
     * Returns the ChannelRoute from module.createChannelRoute() on this call, and nothing is cached
     * between calls to get().
     */
    public ChannelRoute get() {
        return Preconditions.checkNotNull(module.createChannelRoute(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
