/*
 * Retrofit declaration of two ACM Private CA calls. Each is a POST of a JSON body to a URL
 * supplied per call, and the X-Amz-Target header chooses the action. The returned Call does
 * nothing until the caller executes or enqueues it.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.security.model.CreateCertificateRequest;
import com.amazon.tv.turnstile.security.model.CreateCertificateResponse;
import com.amazon.tv.turnstile.security.model.FetchCertificateRequest;
import com.amazon.tv.turnstile.security.model.FetchCertificateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Service class to connect to ACM-PCA to issue and get certificates.
 *
 * @see CredentialsService
 */

public interface AcmPcaService {
    /**
     * Both methods send the same JSON 1.1 content type; only the target action and the request and
     * response types differ.
     */
    @Headers({"X-Amz-Target:ACMPrivateCA.IssueCertificate", "Content-Type:application/x-amz-json-1.1"} )
    @POST
    Call<CreateCertificateResponse> issueCertificate(
            @Url String url,
            @Body CreateCertificateRequest certificateRequest
    );

    @Headers({"X-Amz-Target:ACMPrivateCA.GetCertificate", "Content-Type:application/x-amz-json-1.1"} )
    @POST
    Call<FetchCertificateResponse> getCertificate(
            @Url String url,
            @Body FetchCertificateRequest certificateRequest
    );
}
