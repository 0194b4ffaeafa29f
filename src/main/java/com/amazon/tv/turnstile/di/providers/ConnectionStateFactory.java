/*
 * Provides ConnectionState to the dependency graph through a typed Dagger Factory that forwards to
 * ServiceModule.provideConnectionState.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.iot.authorization.ConnectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unlike the ApplicationModule providers, this class implements the generic
 * Factory<ConnectionState>, so get() is typed and no cast is needed.
 */
public final class ConnectionStateFactory implements Factory<ConnectionState> {
    /**
     * Fixed at construction, and each get reuses this module.
     */
    private final ServiceModule module;

    public ConnectionStateFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<ConnectionState> create(ServiceModule module) {
        return new ConnectionStateFactory(module);
    }

    @Override
    public ConnectionState get() {
        // Takes no inputs. If provideConnectionState returns null, get throws NullPointerException
        // instead of handing it out.
        return Preconditions.checkNotNull(module.provideConnectionState(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
