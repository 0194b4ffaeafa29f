package com.amazon.tv.turnstile.security.model;

import lombok.Getter;

/**
 * {@link FetchCertificateResponse} models a FetchCertificate response message which provides the key fields
 * of the issued certificate as well as the certificate chain.
 */
@Getter
public class FetchCertificateResponse {

    /**
     * Both values go straight to HostCertificate, which parses them as PEM text.
     */
    @com.google.b.a.c_2(a = "Certificate")
    private String certificate;
    @com.google.b.a.c_2(a = "CertificateChain")
    private String certificateChain;

}
