// Stand-in for the AWS SDK's com.amazonaws.auth.AWSCredentials: the key pair that AWS4Signer
// signs with.
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
