/*
 * Dagger factory that supplies VolumeKeyHandler objects by calling
 * AppModule.createVolumeKeyHandler.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.remote.VolumeKeyHandler;

public final class VolumeKeyHandlerProvider implements Factory<VolumeKeyHandler> {
    private final AppModule module;

    public VolumeKeyHandlerProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<VolumeKeyHandler> create(AppModule module) {
        return new VolumeKeyHandlerProvider(module);
    }

    /**
     * Asks module.createVolumeKeyHandler() for a VolumeKeyHandler on every get(); this provider never keeps
     * the result.
     */
    public VolumeKeyHandler get() {
        // A null from the module becomes a NullPointerException carrying this message, so get()
        // never returns null; whether instances are shared depends only on the module.
        return Preconditions.checkNotNull(module.createVolumeKeyHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
