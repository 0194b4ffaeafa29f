package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.a.CredentialsManager;

/**
 * Sets the manager's package-private fields. startEnrollment uses certificateFetchClient,
 * certificateSigningClient, enrollmentTask, eventBus and logger, so each must be set before enroll
 * is called.
 */
public final class CertificateEnrollmentManagerInjector {
	
	public static void injectCertificateConfig(CertificateEnrollmentManager instance, ConfigurationStore certificateConfig) {
		instance.certificateConfig = certificateConfig;
	}
	
	
	public static void injectLogger(CertificateEnrollmentManager instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
	public static void injectEventBus(CertificateEnrollmentManager instance, MetricRecorder eventBus) {
		instance.eventBus = eventBus;
	}
	
	
	public static void injectCertificateFetchClient(CertificateEnrollmentManager instance, CredentialsManager certificateFetchClient) {
		instance.certificateFetchClient = certificateFetchClient;
	}
	
	
	public static void injectCertificateSigningClient(CertificateEnrollmentManager instance, CertificateIssuer certificateSigningClient) {
		instance.certificateSigningClient = certificateSigningClient;
	}
	
	
	public static void injectEnrollmentTask(CertificateEnrollmentManager instance, CertificateEnrollmentTask enrollmentTask) {
		instance.enrollmentTask = enrollmentTask;
	}
	
	
}
