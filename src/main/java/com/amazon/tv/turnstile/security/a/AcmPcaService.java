package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.security.model.CreateCertificateRequest;
import com.amazon.tv.turnstile.security.model.CreateCertificateResponse;
import com.amazon.tv.turnstile.security.model.FetchCertificateRequest;
import com.amazon.tv.turnstile.security.model.FetchCertificateResponse;

import d.b.o;
import d.b.y;

/**
 * Service class to connect to ACM-PCA to issue and get certificates.
 *
 * @see CredentialsService
 */

public interface AcmPcaService {
    /**
     * Both methods go to the endpoint passed as url. Only the X-Amz-Target value selects the
     * operation.
     */
    @d.b.k(a = {"X-Amz-Target:ACMPrivateCA.IssueCertificate", "Content-Type:application/x-amz-json-1.1"} )
    @o
    d.b_2<CreateCertificateResponse> issueCertificate(
            @y String url,
            @d.b.a_2 CreateCertificateRequest certificateRequest
    );

    /**
     * The Content-Type value matches the one RequestSigner adds, so both header sources agree.
     */
    @d.b.k(a = {"X-Amz-Target:ACMPrivateCA.GetCertificate", "Content-Type:application/x-amz-json-1.1"} )
    @o
    d.b_2<FetchCertificateResponse> getCertificate(
            @y String url,
            @d.b.a_2 FetchCertificateRequest certificateRequest
    );
}
