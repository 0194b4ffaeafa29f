/*
 * Records one occurrence of a certificate type: count is always 1, with the type string beside it.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class CertificateCountEvent extends BaseMetricEvent {
    public CertificateCountEvent(String certificateIssueType) {
        super("xd7x/2/03330400");
        this.event.addLong("count", 1L);
        this.event.addString("cert_type", certificateIssueType);
    }
}
