/*
 * Gson body for the fetch-certificate call, naming the certificate to fetch and its CA arn; built
 * either directly or through the builder.
 */
package com.amazon.tv.turnstile.security.model;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

/**
 * {@link FetchCertificateRequest} models a FetchCertificate request body.
 */
public class FetchCertificateRequest {

    /**
     * Under Gson's default settings, a null arn is left out of the JSON instead of being written
     * as null.
     */
    @SerializedName("CertificateArn")
    private String certificateArn;
    @SerializedName("CertificateAuthorityArn")
    private String certificateAuthorityArn;

    public FetchCertificateRequest(String arn, String caArn) {
      this.certificateArn = arn;
      this.certificateAuthorityArn = caArn;
    }

    public static FetchCertificateRequestBuilder builder() {
        return new FetchCertificateRequestBuilder();
    }

    @ToString
    public static class FetchCertificateRequestBuilder {

        private String certificateArn;
        private String certificateAuthorityArn;

        FetchCertificateRequestBuilder() {
        }

        public FetchCertificateRequestBuilder certificateArn(String arn) {
            this.certificateArn = arn;
            return this;
        }

        /**
         * Either arn left unset on the builder is passed through as null.
         */
        public FetchCertificateRequest build() {
            return new FetchCertificateRequest(certificateArn,certificateAuthorityArn);
        }

        public FetchCertificateRequestBuilder certificateAuthorityArn(String caArn) {
            this.certificateAuthorityArn = caArn;
            return this;
        }
    }



}
