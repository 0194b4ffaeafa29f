/*
 * Static setters that fill a CertificateIssuer's package-private logger, metrics and service
 * fields; each simply overwrites the field, and all three must be set before the issuer makes a
 * request.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.event.MetricRecorder;

public final class CertificateIssuerInjector {

    public static void injectLogger(CertificateIssuer certificateIssuer, RequestLogger requestLogger) {
        certificateIssuer.logger = requestLogger;
    }

    public static void injectMetrics(CertificateIssuer certificateIssuer, MetricRecorder metricRecorder) {
        certificateIssuer.metrics = metricRecorder;
    }

    public static void injectService(CertificateIssuer certificateIssuer, AcmPcaService service) {
        certificateIssuer.service = service;
    }

}
