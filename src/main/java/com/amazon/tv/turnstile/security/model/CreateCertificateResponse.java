/*
 * Holds a created certificate's arn and the CA authority that issued it. Gson fills certificateArn
 * from the CertificateArn key and caAuthority from a key of that same name, if one is present. The
 * builder lets callers set either field directly.
 */
package com.amazon.tv.turnstile.security.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

/**
 * {@link CreateCertificateResponse} models the response from CreateCertificate call to Certificate Authority.
 * This response provides the certificate arn and the certificate authority id.
 */
@Getter
public class CreateCertificateResponse {

    @SerializedName("CertificateArn")
    private String certificateArn;

    private String caAuthority;

    public CreateCertificateResponse(String certificateArn, String caAuthority) {
        this.certificateArn = certificateArn;
        this.caAuthority = caAuthority;
    }

    public static CreateCertificateResponseBuilder builder() {
        return new CreateCertificateResponseBuilder();
    }

    @ToString
    public static class CreateCertificateResponseBuilder {
        private String certificateArn;
        private String caAuthority;

        CreateCertificateResponseBuilder() {
        }

        public CreateCertificateResponseBuilder certificateArn(String certificateArn) {
            this.certificateArn = certificateArn;
            return this;
        }

        public CreateCertificateResponse build() {
            // Any field not set on the builder stays null.
            return new CreateCertificateResponse(certificateArn,caAuthority);
        }

        public CreateCertificateResponseBuilder caAuthority(String caAuthority) {
            this.caAuthority = caAuthority;
            return this;
        }
    }
}
