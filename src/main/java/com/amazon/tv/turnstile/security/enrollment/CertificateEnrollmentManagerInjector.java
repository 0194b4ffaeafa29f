/*
 * Static setters for the enrollment manager's six package-private fields, each a plain assignment
 * with no checks.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.a.CredentialsManager;

/**
 * Sets the manager's package-private fields. startEnrollment uses credentialsManager,
 * certificateIssuer, enrollmentTask, metrics and logger, so each must be set before enroll
 * is called.
 */
public final class CertificateEnrollmentManagerInjector {
	
	public static void injectConfigurationStore(CertificateEnrollmentManager instance, ConfigurationStore configurationStore) {
		instance.configurationStore = configurationStore;
	}
	
	
	public static void injectLogger(CertificateEnrollmentManager instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
	public static void injectMetrics(CertificateEnrollmentManager instance, MetricRecorder metrics) {
		instance.metrics = metrics;
	}
	
	
	/**
	 * This manager receives the access key id, secret key and session token on every enroll call.
	 */
	public static void injectCredentialsManager(CertificateEnrollmentManager instance, CredentialsManager credentialsManager) {
		instance.credentialsManager = credentialsManager;
	}
	
	
	/**
	 * This issuer is given the config's certificate arns before the task is started.
	 */
	public static void injectCertificateIssuer(CertificateEnrollmentManager instance, CertificateIssuer certificateIssuer) {
		instance.certificateIssuer = certificateIssuer;
	}
	
	
	/**
	 * The task passed here must already have its own fields set, since createCertificate uses its
	 * generator, issuer and logger without null checks.
	 */
	public static void injectEnrollmentTask(CertificateEnrollmentManager instance, CertificateEnrollmentTask enrollmentTask) {
		instance.enrollmentTask = enrollmentTask;
	}
	
	
}
