/*
 * Routes every HTTP verb to one authorizer: each of get, post, put, delete and other first calls
 * its superclass version, then returns whatever requestAuthorizer.authorize(session) builds. The
 * handler adds no status, body or metrics of its own, so what a client receives for any method on
 * this route is decided by the authorizer.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

import java.util.Map;

public class DelegatingHandler extends RequestHandler {

    /**
     * Shared by all five methods and assigned through DelegatingHandlerInjector.
     */
    RequestAuthorizer requestAuthorizer;

    /**
     * TurnstileRegistry fills requestAuthorizer here; if it is still null, every handler method
     * throws a NullPointerException.
     */
    public DelegatingHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public Response other(String method, UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        super.other(method, resource, urlParams, session);
        // The method name is received but not forwarded; the authorizer sees only the session.
        return requestAuthorizer.authorize(session);
    }

    @Override
    public Response post(UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        super.post(resource, urlParams, session);
        return requestAuthorizer.authorize(session);
    }

    @Override
    public Response get(UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        super.get(resource, urlParams, session);
        return requestAuthorizer.authorize(session);
    }

    @Override
    public Response put(UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        super.put(resource, urlParams, session);
        return requestAuthorizer.authorize(session);
    }

    @Override
    public Response delete(UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        super.delete(resource, urlParams, session);
        return requestAuthorizer.authorize(session);
    }
}
