/*
 * Static setters that fill the cleaner's package-private logger and metrics; removeEntry uses both
 * without null checks, so both must be set before it runs.
 */
package com.amazon.tv.turnstile.security.certificate;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.remote.RequestLogger;

public final class CertificateKeyStoreCleanerInjector {
	
	public static void injectLogger(CertificateKeyStoreCleaner instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
	public static void injectMetrics(CertificateKeyStoreCleaner instance, MetricRecorder metrics) {
		instance.metrics = metrics;
	}
	
	
}
