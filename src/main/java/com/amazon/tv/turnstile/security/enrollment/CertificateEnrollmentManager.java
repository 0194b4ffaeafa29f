/*
 * Drives one certificate enrollment. enroll keeps the caller's listener; startEnrollment then
 * stores the session credentials, gives the config's certificate arns to the issuer, makes a fresh
 * EC key pair and asks the task to create a certificate. An inner callback turns the task's
 * outcome into a CertificateIssueEvent and forwards it to the listener. The task calls back on the
 * same thread, after a one-second pause, so enroll blocks until the listener has heard the
 * outcome.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.config.SyncConfig;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.CertificateIssueEvent;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.a.CredentialsManager;
import com.amazon.tv.turnstile.security.model.SessionCredentials;
import com.amazon.tv.turnstile.security.model.HostCertificate;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECGenParameterSpec;

/**
 * {@link CertificateEnrollmentManager} is responsible for creation and fetching the certificate
 * and it's preparation.
 */
public class CertificateEnrollmentManager {
    private static final String TAG = TurnstileUtils.createLogTag(CertificateEnrollmentManager.class.getSimpleName());

    RequestLogger logger;
    CertificateEnrollmentTask enrollmentTask;
    CredentialsManager credentialsManager;
    ConfigurationStore configurationStore;
    CertificateIssuer certificateIssuer;
    MetricRecorder metrics;

    /**
     * Success and error flags sent in each CertificateIssueEvent; both start at 0, are only ever
     * set to 1 and are never reset, so a success followed by an error on one instance reports (1,
     * 1, 0).
     */
    private int successState = 0;
    private int errorState = 0;
    /**
     * Set by enroll before any callback can fire; the callback and the key-pair failure path both
     * read it.
     */
    private EnrollmentListener listener;

    public CertificateEnrollmentManager() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Requests Certificate from CA.
     */
    private void startEnrollment(SyncConfig config, SessionCredentials credentials) {
        storeCredentials(credentials);
        certificateIssuer.setArns(config.getCertificateArns());
        // The callback reads the manager's fields, so a second enroll on the same instance
        // replaces the listener that any earlier callback would notify.
        EnrollmentCallback callback = new EnrollmentCallback() {
            @Override
            public void onError() {
                logger.error(TAG, "onCertificateError");
                errorState = 1;
                metrics.record(new CertificateIssueEvent(successState, errorState, 0));
                listener.onError();
            }

            @Override
            public void onCertificateReceived(HostCertificate hostCertificate) {
                logger.info(TAG, "Inserting a new certificate into database");
                successState = 1;
                metrics.record(new CertificateIssueEvent(successState, errorState, 0));
                listener.onCertificateReceived(hostCertificate);
            }
        };
        try {
            // A new key pair is made for each enrollment; the task signs the CSR with it and puts
            // both keys into the HostCertificate.
            enrollmentTask.createCertificate(callback, generateKeyPair());
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            // Key-pair failure skips the callback, so no metric is recorded and nothing is logged;
            // only the listener hears of it.
            listener.onError();
        }
    }

    /**
     * Passes the session credentials to the credentials manager.
     */
    private void storeCredentials(SessionCredentials credentials) {
        credentialsManager.initCredentials(credentials.getAccessKeyId(), credentials.getSecretAccessKey(), credentials.getSessionToken());
    }

    KeyPair generateKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");
        // secp256r1 is the NIST P-256 curve, matching the SHA256withECDSA signer and the request's
        // signing algorithm.
        keyPairGenerator.initialize(new ECGenParameterSpec("secp256r1"));
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * Starts the certificate enrollment.
     *
     * @param listener  Enrollment callback
     * @param config  Sync configuration
     * @param credentials  Session credentials that sign the certificate authority calls
     */
    public void enroll(EnrollmentListener listener, SyncConfig config, SessionCredentials credentials) {
        this.listener = listener;
        startEnrollment(config, credentials);
    }
}
