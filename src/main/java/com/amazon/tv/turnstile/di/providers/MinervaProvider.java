package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import a.a.b_2;
import a.a.c_2;

import com.amazon.minerva.client.api.AmazonMinerva;

public final class MinervaProvider implements b_2 {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;

    public MinervaProvider(AppModule module, javax.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static b_2<AmazonMinerva> create(AppModule module, javax.a.a_2<Context> contextProvider) {
        return new MinervaProvider(module, contextProvider);
    }

    /**
     * The Context is read from contextProvider on each get(), not at construction. A new client is
     * requested from the module on every call.
     */
    public AmazonMinerva get() {
        return c_2.a(module.createMinervaClient(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
