/*
 * Retrieves temporary AWS session credentials with a synchronous GET that carries the caller's
 * auth token, and records the elapsed time with an outcome. The outcome is SUCCESS, ERROR plus the
 * HTTP code, or the exception message. Exceptions from the request are caught and logged, and the
 * caller then receives null.
 */
package com.amazon.tv.turnstile.security.a;

import okhttp3.ResponseBody;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.security.model.SessionCredentials;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.FetchResponseEvent;

import retrofit2.Response;

public class CredentialsFetcher {

    private static final String TAG = TurnstileUtils.createLogTag(CredentialsFetcher.class.getSimpleName());

    RequestLogger logger;
    MetricRecorder metrics;
    CredentialsService service;

    /**
     * Only the names of SUCCESS and ERROR are used here, as the outcome text of
     * FetchResponseEvent.
     */
    public enum FetchResult {
        SUCCESS,
        ERROR,
        EXCEPTION,
        NULL
    }

    public CredentialsFetcher() {
        TurnstileRegistry.instance.inject(this);
    }

    /**
     *
     * Fetches the AWS credentials from the credentials lambda. The signed header
     * authentication token is used to authenticate the request for credentials.
     *
     * @return the fetched credentials, or null if the request failed
     *
     **/
    public SessionCredentials fetchCredentials(String authHeaderToken) {

        SessionCredentials credentials = null;
        // Taken before the call so every outcome branch measures the full round trip.
        long credentialsFetchStartTime = System.currentTimeMillis();

        try {
            logger.info(TAG, "Making Fetch Credentials Request");
            Response<SessionCredentials> response = service.getCredentials(authHeaderToken).execute();
            credentials = response.body();
            int responseCode = response.code();
            logger.info(TAG, "Response code: " + responseCode);

            // A 2xx code with an empty body still counts as an error.
            if (response.isSuccessful() && credentials != null) {
                long credentialsFetchDuration = System.currentTimeMillis() - credentialsFetchStartTime;
                metrics.record(new FetchResponseEvent(credentialsFetchDuration, FetchResult.SUCCESS.name()));
                logger.info(TAG, "Successfully retrieved credentials");
            } else {
                long credentialsFetchDuration = System.currentTimeMillis() - credentialsFetchStartTime;
                // For example, a 403 response is recorded as "ERROR: 403".
                metrics.record(new FetchResponseEvent(credentialsFetchDuration, FetchResult.ERROR.name()
                        + ": " + responseCode));
                ResponseBody errorResponse = response.errorBody();
                if(errorResponse != null){
                    // string reads the whole error body; if that read throws, the catch below
                    // records a second event for the same attempt.
                    String errorJson = errorResponse.string();
                    logger.error(TAG, "Error Response: " + errorJson);
                }
            }

        } catch (Exception e) {
            // Any exception, including one thrown by execute, is reported with its message as the
            // outcome; the message may be null.
            String message = e.getMessage();
            long credentialsFetchDuration = System.currentTimeMillis() - credentialsFetchStartTime;
            metrics.record(new FetchResponseEvent(credentialsFetchDuration, message));
            logger.error(TAG, "Exception when calling credentials lambda: " + message);
        }

        // Non-null only when the response succeeded with a body, since Retrofit gives no body for
        // unsuccessful responses.
        return credentials;
    }
}
