package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.remote.RemoteRinger;

public final class RemoteRingerProvider implements Factory<RemoteRinger> {
    private final AppModule module;

    public RemoteRingerProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<RemoteRinger> create(AppModule module) {
        return new RemoteRingerProvider(module);
    }

    /**
     * Calls module.createRemoteRinger() on every call, so whether callers share one RemoteRinger is
     * decided by AppModule.
     */
    public RemoteRinger get() {
        return Preconditions.checkNotNull(module.createRemoteRinger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
