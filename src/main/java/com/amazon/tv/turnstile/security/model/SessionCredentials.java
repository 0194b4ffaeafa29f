package com.amazon.tv.turnstile.security.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * {@link SessionCredentials} models the credentials lambda response: the temporary AWS session
 * credentials that sign the certificate authority calls.
 */
@Getter
public class SessionCredentials {

    @SerializedName("AccessKeyId")
    private String accessKeyId;

    @SerializedName("SecretAccessKey")
    private String secretAccessKey;

    @SerializedName("SessionToken")
    private String sessionToken;

}
