package com.amazon.tv.turnstile.routing;

import com.amazon.tv.turnstile.handlers.LoggingRequestHandler;

/**
 * A LoggingRoute sends every request path to LoggingRequestHandler.
 *
 * @see LoggingRequestHandler
 */
public class LoggingRoute extends BaseRoute {
    public LoggingRoute(final Router router) {
        super(router);
    }

    @Override
    public void registerRoutes() {
        // Runs first so the exclusion and fallback exist before "/:id" is added at priority 100.
        super.registerRoutes();
        router.addRoute("/:id",
                100,
                LoggingRequestHandler.class);
    }
}
