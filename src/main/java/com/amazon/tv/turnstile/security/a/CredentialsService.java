package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.security.model.CertificateDetails;

/**
 * Service class for fetching the AWS Credentials
 *
 */
public interface CredentialsService {
    /**
     * authValue is the authHeaderToken that CredentialsFetcher passes in unchanged.
     */
    @d.b.k(a = {"Content-Type:application/x-amz-json-1.1"})
    @d.b.f(a = "credentials")
    d.b_2<CertificateDetails> getCredentials(@d.b.i(a = "turnstile-auth") String authValue);
}
