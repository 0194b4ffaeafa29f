/*
 * Supplies an AuthorizationStore on demand by pulling SharedPreferences and a Context from its two
 * providers and passing them, in that order, to the module. A null from the module surfaces as a
 * NullPointerException carrying the fixed message, rather than being returned as a null store.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.turnstile.server.iot.authorization.AuthorizationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an AuthorizationStore by calling ServiceModule.provideAuthorizationStore. Nothing is
 * cached: every get pulls both providers again and asks the module for a new result.
 */
public final class AuthorizationStoreFactory implements Factory<AuthorizationStore> {
    /**
     * All three fields are set once in the constructor and never reassigned, so one factory always
     * uses the same module and providers.
     */
    private final ServiceModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<Context> contextProvider;

    public AuthorizationStoreFactory(ServiceModule module,
                           Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * This does nothing beyond calling the constructor, and returns the factory under its Factory
     * interface type.
     */
    public static Factory<AuthorizationStore> create(ServiceModule module,
                                                     Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
        return new AuthorizationStoreFactory(module, sharedPreferencesProvider, contextProvider);
    }

    @Override
    public AuthorizationStore get() {
        // Java evaluates arguments left to right, so sharedPreferencesProvider.get runs before
        // contextProvider.get. If either call throws, the module is never called.
        return Preconditions.checkNotNull(
                module.provideAuthorizationStore(sharedPreferencesProvider.get(), contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
