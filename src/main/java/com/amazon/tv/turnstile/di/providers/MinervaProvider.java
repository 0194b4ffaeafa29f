/*
 * Builds the AmazonMinerva client by fetching a Context from the injected provider and passing it
 * to AppModule.createMinervaClient, and fails with a NullPointerException if the client is null.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.minerva.client.api.AmazonMinerva;

public final class MinervaProvider implements Factory<AmazonMinerva> {
    private final AppModule module;
    /**
     * The Context is resolved lazily: it is fetched only inside get(), never at construction.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public MinervaProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<AmazonMinerva> create(AppModule module, javax.inject.Provider<Context> contextProvider) {
        return new MinervaProvider(module, contextProvider);
    }

    public AmazonMinerva get() {
        return Preconditions.checkNotNull(module.createMinervaClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
