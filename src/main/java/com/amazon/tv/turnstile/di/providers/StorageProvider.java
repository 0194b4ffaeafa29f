package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.routing.PlaybackRoute;

public final class StorageProvider implements Factory<PlaybackRoute> {
    private final AppModule module;

    public StorageProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<PlaybackRoute> create(AppModule module) {
        return new StorageProvider(module);
    }

    /**
     * Returns the PlaybackRoute from module.createPlaybackRoute() on this call, and nothing is cached
     * between calls to get().
     */
    public PlaybackRoute get() {
        return Preconditions.checkNotNull(module.createPlaybackRoute(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
