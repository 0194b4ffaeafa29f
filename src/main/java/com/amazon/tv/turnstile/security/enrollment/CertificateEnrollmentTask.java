/*
 * Performs the two-step certificate request on the caller's thread. It builds a CSR for the key
 * pair, asks the issuer to create a certificate, waits one second, fetches the issued certificate
 * and wraps it with the key pair and CA authority in a HostCertificate. Each path ends in a single
 * call to onCertificateReceived or onError, and nothing is returned.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.model.CreateCertificateResponse;
import com.amazon.tv.turnstile.security.model.FetchCertificateResponse;
import com.amazon.tv.turnstile.security.model.HostCertificate;

import java.io.IOException;
import java.security.KeyPair;
import java.security.cert.CertificateException;

/**
 * {@link CertificateEnrollmentTask} handles the creation and fetching of X509 certificate.
 */
public class CertificateEnrollmentTask {
    private static final String TAG = TurnstileUtils.createLogTag(CertificateEnrollmentTask.class.getSimpleName());

    RequestLogger logger;
    CsrGenerator csrGenerator;
    ConfigurationStore configurationStore;
    CertificateIssuer certificateIssuer;

    public CertificateEnrollmentTask() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Used for scheduling delay between create and fetch cert within thread.
     */
    void fetchCertificateAfterDelay(EnrollmentCallback listener, CreateCertificateResponse response, KeyPair keyPair) {
        try {
            // Blocks the calling thread for 1000 ms between create and fetch; the fetch does not
            // start until the pause ends.
            Thread.sleep(1000);
            fetchCertificate(listener, keyPair, response.getCertificateArn(), response.getCaAuthority());
        } catch (InterruptedException e) {
            // An interrupt during the pause ends the enrollment with onError, and no fetch is
            // attempted.
            logger.error(TAG, "Thread interrupted");
            listener.onError();
        }
    }

    /**
     * Creates a new certificate from a CSR generated for the given key pair.
     */
    void createCertificate(EnrollmentCallback listener, KeyPair keyPair) {

        String encodedCsr = csrGenerator.generateCsr(keyPair);
        // A null CSR means CsrGenerator caught a key or encoding error and has already logged it.
        if (encodedCsr != null) {
            CreateCertificateResponse response = certificateIssuer.issueCertificate(encodedCsr);
            // A null create response falls through to onError without a log line of its own.
            if (response != null) {
                fetchCertificateAfterDelay(listener, response, keyPair);
                return;
            }
        } else {
            logger.error(TAG, "Encoded CSR is null, unable to create CSR successfully");
        }
        listener.onError();
    }

    /**
     * Fetches the created certificate and hands it to the listener.
     */
    void fetchCertificate(EnrollmentCallback listener, KeyPair keyPair, String certificateArn, String caAuthority) {
        FetchCertificateResponse fetchCertificateResponse = certificateIssuer.fetchCertificate(certificateArn);
        // A null fetch response goes straight to onError without logging.
        if (fetchCertificateResponse == null) {
            listener.onError();
            return;
        }
        try {
            // build parses both PEM strings, so malformed certificate text surfaces here as
            // CertificateException or IOException.
            HostCertificate hostCertificate = HostCertificate.builder()
                    .certificate(fetchCertificateResponse.getCertificate())
                    .certificateChain(fetchCertificateResponse.getCertificateChain())
                    .privateKey(keyPair.getPrivate())
                    .publicKey(keyPair.getPublic())
                    .caAuthority(caAuthority)
                    .build();
            listener.onCertificateReceived(hostCertificate);
        } catch (CertificateException | IOException e) {
            logger.errorWithThrowable(TAG, "Unable to fetch created certificate", e);
            listener.onError();
        }
    }
}
