/*
 * Supplies Sleeper objects to Dagger from AppModule.createSleeper, feeding it the Context drawn
 * from contextProvider on each get.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.remote.Sleeper;

public final class SleeperProvider implements Factory<Sleeper> {
    /**
     * Set only in the constructor; nothing in this class reassigns it.
     */
    private AppModule module;
    private javax.inject.Provider<Context> contextProvider;

    public SleeperProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    /**
     * Static counterpart of get(). It takes the Context directly instead of from contextProvider
     * and skips the checkNotNull step.
     */
    public static Sleeper provideSleeper(AppModule module, Context enclosingContext) {
        return module.createSleeper(enclosingContext);
    }

    public Sleeper get() {
        // The Context is fetched before createSleeper runs, and a null Sleeper throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.createSleeper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
