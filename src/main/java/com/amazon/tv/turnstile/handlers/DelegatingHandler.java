package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;

import org.a.a.a.c.c_2;
import org.a.b.a_2.i;

import java.util.Map;

/**
 * Every verb runs the base-class handling first, then hands the reply entirely to the injected
 * RequestAuthorizer.
 */
public class DelegatingHandler extends RequestHandler {

    RequestAuthorizer responseBuilder;

    /**
     * TurnstileRegistry fills responseBuilder here; if it is still null, every handler method
     * throws a NullPointerException.
     */
    public DelegatingHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public c_2 handleRequestWithPath(String portId, i resource, Map<String, String> files, org.a.a.a.c_2 session) {
        // The base call's return value is dropped; only the authorizer's response reaches the
        // client.
        super.handleRequestWithPath(portId, resource, files, session);
        return responseBuilder.authorize(session);
    }

    @Override
    public c_2 handlePost(i resource, Map<String, String> files, org.a.a.a.c_2 session) {
        super.handlePost(resource, files, session);
        return responseBuilder.authorize(session);
    }

    @Override
    public c_2 handleGet(i resource, Map<String, String> files, org.a.a.a.c_2 session) {
        super.handleGet(resource, files, session);
        return responseBuilder.authorize(session);
    }

    @Override
    public c_2 handlePut(i resource, Map<String, String> files, org.a.a.a.c_2 session) {
        super.handlePut(resource, files, session);
        return responseBuilder.authorize(session);
    }

    @Override
    public c_2 handleDelete(i resource, Map<String, String> files, org.a.a.a.c_2 session) {
        super.handleDelete(resource, files, session);
        return responseBuilder.authorize(session);
    }
}
