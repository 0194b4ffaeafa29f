/*
 * Supplies VisibilityHolder objects to Dagger through AppModule.createVisibilityHolder, holding
 * only the module reference.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.remote.VisibilityHolder;

public final class VisibilityHolderProvider implements Factory<VisibilityHolder> {
    private final AppModule module;

    public VisibilityHolderProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Static shortcut that wraps the module in a new provider.
     */
    public static Factory<VisibilityHolder> create(AppModule module) {
        return new VisibilityHolderProvider(module);
    }

    /**
     * Calls module.createVisibilityHolder() on every get(), so whether callers share one VisibilityHolder
     * depends on AppModule.
     */
    public VisibilityHolder get() {
        // checkNotNull turns a null holder into a NullPointerException with this message, so get
        // never returns null.
        return Preconditions.checkNotNull(module.createVisibilityHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
