/*
 * Records three int counters in a single event, each widened to double.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class CertificateIssueEvent extends BaseMetricEvent {
    private static final String CERTIFICATE_DELETE_EXCEPTION_KEY = "default_certificate_delete_exception_count";
    private static final String CERTIFICATE_ISSUE_FAILURE_KEY = "certificate_issue_failure_count";
    private static final String CERTIFICATE_ISSUE_SUCCESS_KEY = "certificate_issue_success_count";

    public CertificateIssueEvent(int certificateIssueSuccessCount, int certificateIssueFailureCount, int defaultCertificateDeleteExceptionCount) {
        super("rbpg/2/08330400");
        // Values go in argument order, not key declaration order: (2, 0, 1) sends success 2.0,
        // failure 0.0 and delete exceptions 1.0.
        this.event.addDouble(CERTIFICATE_ISSUE_SUCCESS_KEY, certificateIssueSuccessCount);
        this.event.addDouble(CERTIFICATE_ISSUE_FAILURE_KEY, certificateIssueFailureCount);
        this.event.addDouble(CERTIFICATE_DELETE_EXCEPTION_KEY, defaultCertificateDeleteExceptionCount);
    }
}
