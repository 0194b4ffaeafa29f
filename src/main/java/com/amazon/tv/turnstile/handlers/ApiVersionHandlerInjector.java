/*
 * Assigns an ApiVersionHandler's package-visible versionProvider field from outside the class.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.routes.RouteProvider;

public final class ApiVersionHandlerInjector {

    public static void injectVersionProvider(final ApiVersionHandler target, final RouteProvider value) {
        target.versionProvider = value;
    }
}
