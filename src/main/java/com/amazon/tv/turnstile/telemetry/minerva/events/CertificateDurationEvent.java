/*
 * Adds a long duration and a certificate type string to BaseMetricEvent's shared fields.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class CertificateDurationEvent extends BaseMetricEvent {
    public CertificateDurationEvent(long duration, String certificateIssueType) {
        super("4au6/2/07330400");
        this.event.addLong("duration", duration);
        this.event.addString("cert_type", certificateIssueType);
    }
}
