/*
 * Static setters that fill RequestAuthorizer's four package-visible dependencies. authorize uses
 * logger and metrics on every failure path, apiKeyRepository for any non-empty key, and
 * clientTokenChecker only for vendors that require PIN exchange, so each must be set before a path
 * that uses it runs.
 */
package com.amazon.tv.turnstile.remote;

import com.amazon.tv.turnstile.security.b.TokenStore;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.event.MetricRecorder;

public final class RequestAuthorizerInjector {
    public static void setLogger(RequestAuthorizer instance, RequestLogger logger) {
        instance.logger = logger;
    }

    public static void setMetrics(RequestAuthorizer instance, MetricRecorder metrics) {
        instance.metrics = metrics;
    }

    public static void setClientTokenChecker(
            RequestAuthorizer instance, TokenStore clientTokenChecker) {
        instance.clientTokenChecker = clientTokenChecker;
    }

    public static void setApiKeyRepository(
            RequestAuthorizer instance, VendorCache apiKeyRepository) {
        instance.apiKeyRepository = apiKeyRepository;
    }
}
