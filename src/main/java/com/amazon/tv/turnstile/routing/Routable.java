package com.amazon.tv.turnstile.routing;

/**
 * A Routable provides a central class and Router to receive events and process
 * supported routes as added to dispatch, at runtime, to the appropriate
 * handlers defined for each route path.
 */
public interface Routable {
    /**
     * Implementations expose the Router their routes were registered on.
     */
    Router getRouter();
}
