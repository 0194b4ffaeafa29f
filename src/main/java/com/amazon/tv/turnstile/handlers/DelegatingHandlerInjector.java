package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.RequestAuthorizer;

/**
 * Static setter for DelegatingHandler's package-private responseBuilder field; no null check is
 * done.
 */
public final class DelegatingHandlerInjector {
    public static void setResponseBuilder(DelegatingHandler instance,
            RequestAuthorizer responseBuilder) {
        instance.responseBuilder = responseBuilder;
    }
}
