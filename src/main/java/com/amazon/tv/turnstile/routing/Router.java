package com.amazon.tv.turnstile.routing;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

/**
 * A Router registers all supported routes and dispatches to it in order of
 * priority preferences set per route.
 *
 * @see Routable
 */
public class Router {
    private RouterNanoHTTPD.IRoutePrioritizer routeRegistry = new RouterNanoHTTPD.DefaultRoutePrioritizer();
    private RouterNanoHTTPD.UriResource defaultRoute;

    /**
     * Walks the registry in its own order and takes the first route whose match on the normalized
     * path returns a non-null map. That map becomes params. If nothing matches, defaultRoute is
     * used and params stays null.
     */
    public NanoHTTPD.Response dispatch(final NanoHTTPD.IHTTPSession session) {
        // normalize the request path
        final String path = RouterNanoHTTPD.normalizeUri(session.getUri());
        RouterNanoHTTPD.UriResource route = defaultRoute;
        Map<String,String> params = null;

        // see if we have a valid handler for this request
        for (RouterNanoHTTPD.UriResource r : routeRegistry.getPrioritizedRoutes()) {
            params = r.match(path);
            if (params != null) {
                route = r;
                break;
            }
        }

        return route.process(params, session);
    }

    /**
     * Set the default handler when a specific route is not registered/matched.
     *
     * @param handler to use if route is not registered/matched
     */
    public void setDefaultRoute(final Class<?> handler) {
        // Replaces any earlier default. The default has no path spec, priority 100 and no extra
        // arguments.
        defaultRoute = new RouterNanoHTTPD.UriResource(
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
        routeRegistry.addRoute(route, priority, handler, args);
    }

    /**
     * Designates the specified handler to be excluded from route registration.
     *
     * @param handler handler to exclude from route registration.
     */
    public void addExclusion(final Class<?> handler) {
        routeRegistry.setNotImplemented(handler);
    }
}
