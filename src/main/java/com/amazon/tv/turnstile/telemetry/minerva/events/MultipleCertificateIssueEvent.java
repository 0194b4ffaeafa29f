/*
 * Records one int count under its own schema ID; the count is widened to double, so 3 is sent as
 * 3.0.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class MultipleCertificateIssueEvent extends BaseMetricEvent {
    private static final String MULTIPLE_CERTIFICATE_ISSUE_KEY = "multiple_certificate_issue_count";

    public MultipleCertificateIssueEvent(int multipleCertificateIssueCount) {
        super("9eku/2/04330400");
        this.event.addDouble(MULTIPLE_CERTIFICATE_ISSUE_KEY, multipleCertificateIssueCount);
    }
}
