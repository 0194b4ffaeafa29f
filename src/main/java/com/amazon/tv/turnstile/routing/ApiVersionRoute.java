package com.amazon.tv.turnstile.routing;

import com.amazon.tv.turnstile.handlers.ApiVersionHandler;

/**
 * An ApiVersionRoute sends every request path to ApiVersionHandler, which checks the API version.
 */
public class ApiVersionRoute extends BaseRoute {
    public ApiVersionRoute(final Router router) {
        super(router);
    }

    @Override
    public void registerRoutes() {
        // Runs first so the exclusion and fallback are set before the "/:id" route.
        super.registerRoutes();
        router.addRoute("/:id",
                100,
                ApiVersionHandler.class);
    }
}
