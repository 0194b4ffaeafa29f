/*
 * Receives the manager's final enrollment outcome: onError for any failure, or the finished
 * HostCertificate.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.security.model.HostCertificate;

public interface EnrollmentListener {
    void onError();

    void onCertificateReceived(HostCertificate certificate);
}
