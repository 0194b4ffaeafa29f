package com.amazon.tv.turnstile.routing;

import java.util.Map;

/**
 * A Router registers all supported routes and dispatches to it in order of
 * priority preferences set per route.
 *
 * @see Routable
 */
public class Router {
    private org.a.b.a_2.f routeRegistry = new org.a.b.a_2.c_2();
    private org.a.b.a_2.i defaultRoute;

    /**
     * Walks the registry in its own order and takes the first route whose match on the normalized
     * path returns a non-null map. That map becomes params. If nothing matches, defaultRoute is
     * used and params stays null.
     */
    public org.a.a.a.c.c_2 dispatch(final org.a.a.a.c_2 session) {
        // normalize the request path
        final String path = org.a.b.a_2.a(session.f());
        org.a.b.a_2.i route = defaultRoute;
        Map<String,String> params = null;

        // see if we have a valid handler for this request
        for (org.a.b.a_2.i r : routeRegistry.a()) {
            params = r.a(path);
            if (params != null) {
                route = r;
                break;
            }
        }

        return route.a(params, session);
    }

    /**
     * Set the default handler when a specific route is not registered/matched.
     *
     * @param handler to use if route is not registered/matched
     */
    public void setDefaultRoute(final Class<?> handler) {
        // Replaces any earlier default. The default has no path spec, priority 100 and no extra
        // arguments.
        defaultRoute = new org.a.b.a_2.i(
                null,
                100,
                handler,
                new Object[0]
        );
    }

    /**
     * Designates `handler` as the handler to use if the route matches `route`.
     * Supports dynamic and wildcard tokenized arguments.
     *
     * @param route specification to parse for matching
     * @param priority to designate to make decisioning and overlapping route
     *                 registrations deterministic.
     * @param handler handler to dispatch request to.
     */
    public void addRoute(final String route, int priority, final Class<?> handler,
                         final Object... args) {
        routeRegistry.a(route, priority, handler, args);
    }

    /**
     * Designates the specified handler to be excluded from route registration.
     *
     * @param handler handler to exclude from route registration.
     */
    public void addExclusion(final Class<?> handler) {
        routeRegistry.a(handler);
    }
}
