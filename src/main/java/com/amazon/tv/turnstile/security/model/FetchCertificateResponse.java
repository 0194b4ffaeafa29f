package com.amazon.tv.turnstile.security.model;

import com.google.gson.annotations.SerializedName;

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
    @SerializedName("Certificate")
    private String certificate;
    @SerializedName("CertificateChain")
    private String certificateChain;

}
