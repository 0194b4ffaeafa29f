package com.amazon.tv.turnstile.security.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * {@link CertificateDetails} models the credentials lambda response: the temporary AWS session
 * credentials that sign the certificate authority calls. CertificateEnrollmentManager reads
 * caAuthority as the access key id, certificate as the secret access key and certificateChain as
 * the session token.
 */
@Getter
public class CertificateDetails {

    @SerializedName("AccessKeyId")
    private String caAuthority;

    @SerializedName("SecretAccessKey")
    private String certificate;

    @SerializedName("SessionToken")
    private String certificateChain;

}
