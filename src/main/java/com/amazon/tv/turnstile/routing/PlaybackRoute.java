package com.amazon.tv.turnstile.routing;

import com.amazon.tv.turnstile.handlers.ApiVersionHandler;

/**
 * A PlaybackRoute specifies routes that are specific to playback.
 */
public class PlaybackRoute extends BaseRoute {
    public PlaybackRoute(final Router router) {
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
