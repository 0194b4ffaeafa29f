package com.amazon.tv.turnstile.routing;

import com.amazon.tv.turnstile.handlers.DelegatingHandler;

/**
 * An AuthorizationRoute sends every request path to DelegatingHandler, which authorizes the request.
 */
public class AuthorizationRoute extends BaseRoute {
    public AuthorizationRoute(final Router router) {
        super(router);
    }

    /**
     * This override does not call super, so only the "/:id" route at priority 100 is added here.
     */
    @Override
    public void registerRoutes() {
        router.addRoute("/:id",
                100,
                DelegatingHandler.class);
    }
}
