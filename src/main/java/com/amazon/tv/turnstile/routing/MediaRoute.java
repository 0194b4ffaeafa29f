package com.amazon.tv.turnstile.routing;

import com.amazon.tv.turnstile.handlers.DelegatingHandler;

/**
 * A MediaRoute specifies routes that are specific to Media.
 */
public class MediaRoute extends BaseRoute {
    public MediaRoute(final Router router) {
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
