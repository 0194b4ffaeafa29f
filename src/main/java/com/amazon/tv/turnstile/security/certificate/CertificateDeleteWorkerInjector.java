package com.amazon.tv.turnstile.security.certificate;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.server.TurnstileSetupController;

/**
 * Sets the worker's package-private fields. All four should be set before doWork() runs, since it uses
 * them without null checks.
 */
public final class CertificateDeleteWorkerInjector {
	
	public static void injectLogger(CertificateDeleteWorker instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
	public static void injectMetrics(CertificateDeleteWorker instance, MetricRecorder metrics) {
		instance.metrics = metrics;
	}
	
	
	public static void injectKeyStoreCleaner(CertificateDeleteWorker instance, CertificateKeyStoreCleaner keyStoreCleaner) {
		instance.keyStoreCleaner = keyStoreCleaner;
	}
	
	
	public static void injectSetupController(CertificateDeleteWorker instance, TurnstileSetupController setupController) {
		instance.setupController = setupController;
	}
	
	
}
