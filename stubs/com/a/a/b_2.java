// Stand-in for the AWS SDK's AWSCredentials under the name the code calls it by (com.a.a.b_2): the
// key pair that com.a.a.a_2 signs with.
package com.a.a;

public interface b_2 {
    String getAccessKeyId();

    String getSecretKey();
}
