/*
 * Retrofit declaration of the credentials lookup: a GET to the relative path credentials, resolved
 * against the Retrofit base URL, with the token sent in the turnstile-auth header.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.security.model.SessionCredentials;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Service class for fetching the AWS Credentials
 *
 */
public interface CredentialsService {
    @Headers({"Content-Type:application/x-amz-json-1.1"})
    @GET("credentials")
    Call<SessionCredentials> getCredentials(@Header("turnstile-auth") String authValue);
}
