/*
 * Supplies a LoggingTextHandler from ServiceModule.provideLoggingTextHandler, which takes no
 * arguments. The module is asked again on each get and nothing is stored.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.iot.input.handlers.LoggingTextHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingTextHandlerFactory implements Factory<LoggingTextHandler> {
    private final ServiceModule module;

    public LoggingTextHandlerFactory(ServiceModule module) {
        this.module = module;
    }

    /**
     * This is equivalent to the constructor, returning the factory under its Factory interface
     * type.
     */
    public static Factory<LoggingTextHandler> create(
            ServiceModule module) {
        return new LoggingTextHandlerFactory(module);
    }

    @Override
    public LoggingTextHandler get() {
        // A null from provideLoggingTextHandler throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideLoggingTextHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
