// Stand-in for the AWS SDK's BasicSessionCredentials under the name the code calls it by
// (com.a.a.g): temporary credentials, a key pair plus the session token that goes with it.
package com.a.a;

public class g implements b_2 {
    private final String accessKeyId;
    private final String secretKey;
    private final String sessionToken;

    public g(String accessKeyId, String secretKey, String sessionToken) {
        this.accessKeyId = accessKeyId;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
