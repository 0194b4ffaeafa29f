/*
 * Gson body for the create-certificate call: a fixed signing algorithm, the CA arn, the CSR in
 * Base64 and a validity in days. The builder gathers the three inputs, and the constructor does
 * the encoding.
 */
package com.amazon.tv.turnstile.security.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

/**
 * {@link CreateCertificateRequest} models a request to create a certificate with the certificate
 * authority.
 */
public class CreateCertificateRequest {

    @SerializedName("SigningAlgorithm")
    private String signingAlgorithm = "SHA256WITHECDSA";

    @SerializedName("CertificateAuthorityArn")
    private String certificateAuthorityArn;

    @SerializedName("Csr")
    private String csr;

    @SerializedName("Validity")
    private Validity validity;

    public CreateCertificateRequest(String arn, String csr, Long value) {
        this.certificateAuthorityArn = arn;
        // The PEM text is Base64-encoded again from UTF-8 bytes; Base64.DEFAULT adds a newline
        // every 76 output characters and at the end, and these are stripped so the JSON value is
        // one line. csr must not be null here.
        this.csr = Base64.encodeToString(csr.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", "");
        this.validity = Validity.builder().value(value).build();
    }

    public static CreateCertificateRequestBuilder builder() {
        return new CreateCertificateRequestBuilder();
    }

    @ToString
    public static class CreateCertificateRequestBuilder {
        private String certificateAuthorityArn;
        private String csr;
        private Long validityDays;

        CreateCertificateRequestBuilder() {
        }

        public CreateCertificateRequestBuilder validityDays(Long validityDays) {
            this.validityDays = validityDays;
            return this;
        }

        public CreateCertificateRequestBuilder certificateAuthorityArn(String arn) {
            this.certificateAuthorityArn = arn;
            return this;
        }

        public CreateCertificateRequest build() {
            // validityDays becomes the Validity value; an unset csr makes the constructor throw.
            return new CreateCertificateRequest(certificateAuthorityArn,csr,validityDays);
        }

        public CreateCertificateRequestBuilder csr(String csr) {
            this.csr = csr;
            return this;
        }

    }


}
