package com.amazon.tv.turnstile.routing;

import com.amazon.tv.turnstile.handlers.RequestHandler;

/**
 * A BaseRoute configures the default/fallback handler for all routes and spec
 * common, or non-specific, routing rules.
 */
public class BaseRoute implements Routable {
    protected Router router = null;

    public BaseRoute(final Router router) {
        this.router = router;
        // registerRoutes runs from this constructor. Overrides can use router, which is set just
        // above, but not subclass fields, which are not yet initialized.
        registerRoutes();
    }

    public void registerRoutes() {
        router.addExclusion(RequestHandler.class);
        router.setDefaultRoute(RequestHandler.class); // fallback
    }

    @Override
    public Router getRouter() {
        return router;
    }
}
