package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.security.model.HostCertificate;

/**
 * {@link EnrollmentCallback} used to get callbacks of certificate creation and fetching.
 */
public interface EnrollmentCallback {
    /**
     * CertificateEnrollmentTask reports each createCertificate call through one of these.
     */
    void onError();

    void onCertificateReceived(HostCertificate certificate);
}
