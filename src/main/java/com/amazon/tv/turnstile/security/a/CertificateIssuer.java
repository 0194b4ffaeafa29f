/*
 * Issues a certificate from a signing request and later fetches it through the ACM Private CA
 * service, against the one certificate authority ARN held in currentArn. setArns must run first:
 * it stores the candidate ARNs, creates the random source and picks currentArn, which both request
 * methods then place in their bodies. Each request runs synchronously and records its elapsed time
 * as a metric. It yields null on an I/O failure or an empty body.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.security.model.CreateCertificateRequest;
import com.amazon.tv.turnstile.security.model.CreateCertificateResponse;
import com.amazon.tv.turnstile.security.model.FetchCertificateRequest;
import com.amazon.tv.turnstile.security.model.FetchCertificateResponse;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.DurationEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.ElapsedTimeEvent;

import retrofit2.Response;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;

/**
 * CertificateIssuer issues and fetches certificates through ACM PCA, using a
 * certificate authority ARN picked at random from the configured ARNs.
 */

public class CertificateIssuer {

    private static final String TAG = TurnstileUtils.createLogTag(CertificateIssuer.class.getSimpleName());

    /**
     * Logger, metrics and service are package-private so the companion injector can assign them.
     */
    RequestLogger logger;
    MetricRecorder metrics;
    AcmPcaService service;
    /**
     * Set by pickArn; stays null until setArns runs, and becomes an empty string when no ARNs are
     * configured.
     */
    private String currentArn;
    private SecureRandom random;
    private List<String> arns;

    public CertificateIssuer() {
        TurnstileRegistry.getInstance().inject(this);
    }

    public CreateCertificateResponse issueCertificate(String csr) {

        // Validity is fixed at 3650 days, about ten years.
        CreateCertificateRequest certificateRequest = CreateCertificateRequest
                .builder()
                .csr(csr)
                .certificateAuthorityArn(currentArn)
                .validityDays(3650L)
                .build();

        try {
            long startTime = System.currentTimeMillis();
            // The endpoint comes from the turnstile.acmPcaEndpoint system property, falling back
            // to a fixed default; execute blocks the calling thread.
            Response<CreateCertificateResponse> result = service.issueCertificate(
                    System.getProperty("turnstile.acmPcaEndpoint", "https://acm-pca.us-east-2.amazonaws.com"),
                    certificateRequest
            ).execute();
            long duration = System.currentTimeMillis() - startTime;
            // Timing is recorded before the body is checked, so failed responses are measured too.
            metrics.record(new ElapsedTimeEvent(duration));

            CreateCertificateResponse response = result.body();
            // Retrofit leaves the body null for non-2xx responses, so HTTP errors also end here.
            if (response == null) {
                return null;
            }
            // The returned object carries only the authority ARN used and the new certificate ARN;
            // any other fields of the service response are dropped.
            return CreateCertificateResponse.builder()
                    .caAuthority(currentArn)
                    .certificateArn(response.getCertificateArn())
                    .build();
            
        } catch (IOException exception) {
            logger.errorWithThrowable(TAG, "Failed to issue certificate", exception);
            return null;
        }
    }

    /**
     * @return a randomly picked certificate authority ARN, or an empty string if there are none
     */
    String pickArn() {
        // Relies on arns and random, which only setArns assigns. With three ARNs, nextInt(3)
        // yields 0, 1 or 2, each with equal chance, and the pick also overwrites currentArn.
        if (arns.size() > 0) {
            currentArn = arns.get(random.nextInt(arns.size()));
            return currentArn;
        }
        logger.warn(TAG, "No certificate ARNS from Arcus Configuration");

        return "";
    }

    public void setArns(List<String> arns) {
        this.arns = arns;
        random = new SecureRandom();
        currentArn = pickArn();
    }

    public FetchCertificateResponse fetchCertificate(String certificateId) {
        FetchCertificateRequest fetchRequest = FetchCertificateRequest.builder()
                .certificateArn(certificateId)
                .certificateAuthorityArn(currentArn)
                .build();
        try {
            logger.debug(TAG, "Making Fetch Certificate Request");
            long startTime = System.currentTimeMillis();
            Response<FetchCertificateResponse> result = service.getCertificate(
                    System.getProperty("turnstile.acmPcaEndpoint", "https://acm-pca.us-east-2.amazonaws.com"),
                    fetchRequest
            ).execute();
            long duration = System.currentTimeMillis() - startTime;
            metrics.record(new DurationEvent(duration));
            return result.body();
        } catch (IOException exception) {
            logger.errorWithThrowable(TAG, "Unable to get created certificate", exception);
            return null;
        }
    }
}
