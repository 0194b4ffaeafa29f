package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.routing.ChannelRoute;

public final class ClockProvider implements b_2 {
    private final AppModule module;

    public ClockProvider(AppModule module) {
        this.module = module;
    }

    public static b_2<ChannelRoute> create(AppModule module) {
        return new ClockProvider(module);
    }

    /**
     * Returns the ChannelRoute from module.createParser() on this call, and nothing is cached
     * between calls to get().
     */
    public ChannelRoute get() {
        return c_2.a(module.createParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
