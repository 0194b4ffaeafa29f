/*
 * Static setters for a CredentialsFetcher's package-private logger, metrics and service;
 * fetchCredentials uses all three, so each must be assigned before it is called.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.event.MetricRecorder;

public final class CredentialsFetcherInjector {

    public static void injectLogger(CredentialsFetcher credentialsFetcher, RequestLogger requestLogger) {
        credentialsFetcher.logger = requestLogger;
    }

    public static void injectMetrics(CredentialsFetcher credentialsFetcher, MetricRecorder metricRecorder) {
        credentialsFetcher.metrics = metricRecorder;
    }

    public static void injectService(CredentialsFetcher credentialsFetcher, CredentialsService credentialsService) {
        credentialsFetcher.service = credentialsService;
    }

}
