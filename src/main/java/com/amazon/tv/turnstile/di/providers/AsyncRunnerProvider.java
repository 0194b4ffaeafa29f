package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.iki.elonen.NanoHTTPD;

public final class AsyncRunnerProvider implements Factory<NanoHTTPD.AsyncRunner> {
    private final AppModule module;

    public AsyncRunnerProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Each call wraps the module in a new provider, and provider instances keep no state between
     * them.
     */
    public static Factory<NanoHTTPD.AsyncRunner> create(AppModule module) {
        return new AsyncRunnerProvider(module);
    }

    /**
     * Calls module.createAsyncRunner() again on every get(), so any reuse of the result is up to
     * AppModule.
     */
    public NanoHTTPD.AsyncRunner get() {
        return Preconditions.checkNotNull(module.createAsyncRunner(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
