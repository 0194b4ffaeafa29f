package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.RequestAuthorizer;

/**
 * Static setter for DelegatingHandler's package-private requestAuthorizer field; no null check is
 * done.
 */
public final class DelegatingHandlerInjector {
    public static void setRequestAuthorizer(DelegatingHandler instance,
            RequestAuthorizer requestAuthorizer) {
        instance.requestAuthorizer = requestAuthorizer;
    }
}
