/*
 * Static setters for the enrollment task's four package-private fields; each is a bare assignment
 * with no null check.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;

/**
 * Sets the task's package-private fields. createCertificate uses csrGenerator,
 * certificateIssuer and logger without null checks.
 */
public final class CertificateEnrollmentTaskInjector {
	
	public static void injectConfigurationStore(CertificateEnrollmentTask instance, ConfigurationStore configurationStore) {
		instance.configurationStore = configurationStore;
	}
	
	
	public static void injectLogger(CertificateEnrollmentTask instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
	/**
	 * The issuer set here serves both issueCertificate and fetchCertificate, so one instance
	 * handles the whole create-then-fetch sequence.
	 */
	public static void injectCertificateIssuer(CertificateEnrollmentTask instance, CertificateIssuer certificateIssuer) {
		instance.certificateIssuer = certificateIssuer;
	}
	
	
	/**
	 * The generator must have its own content signer and logger set, since generateCsr uses them
	 * directly.
	 */
	public static void injectCsrGenerator(CertificateEnrollmentTask instance, CsrGenerator csrGenerator) {
		instance.csrGenerator = csrGenerator;
	}
	
	
}
