/*
 * Fetches an account access token through TokenManagement and stores it in shared preferences.
 * refreshAccessToken is the public entry point: it checks for a signed-in account, calls
 * fetchAccessToken, and passes the result to saveUserToken. A failed fetch is logged, recorded as
 * a UserTokenStatusEvent with its elapsed time, and yields null.
 */
package com.amazon.tv.turnstile.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.UserTokenStatusEvent;

public class AuthTokenProvider {
    private static final String TAG = TurnstileUtils.createLogTag(AuthTokenProvider.class.getSimpleName());

    private MAPAccountManager accountManager;
    private TokenManagement tokenManagement;
    private Context context;
    private RequestLogger logger;
    private SharedPreferences preferences;
    private MetricRecorder metrics;

    /**
     * Constructor
     */
    public AuthTokenProvider(Context context, RequestLogger logger, SharedPreferences preferences, MetricRecorder metrics, MAPAccountManager accountManager, TokenManagement tokenManagement) {
        this.context = context;
        this.logger = logger;
        this.preferences = preferences;
        this.metrics = metrics;
        this.accountManager = accountManager;
        this.tokenManagement = tokenManagement;
    }

    /**
     * save User Token to shared preference
     */
    void saveUserToken(String userToken) {
        logger.info(TAG, "Refreshing and Saving User Token");
        // apply() commits the change in memory and writes it to disk asynchronously; a null
        // userToken makes putString remove the key.
        preferences.edit().putString("MAP_USER_TOKEN", userToken).apply();
    }

    /**
     * @return True if an Amazon account is signed in
     */
    boolean isSignedIn() {
        return accountManager.getAccount() != null;
    }

    /**
     * Get user token
     */
    String fetchAccessToken() {
        Bundle options = new Bundle();
        options.putBoolean("com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshOAuthToken", true);

        Bundle accessTokenResult;
        // Start time for the elapsed milliseconds reported in each failure metric below.
        long start = System.currentTimeMillis();

        try {
            // Any exception from getToken or get() is logged and recorded with the elapsed time
            // and the exception text, and the fetch returns null.
            accessTokenResult = tokenManagement.
                    getToken(accountManager.getAccount(),
                            "com.amazon.dcp.sso.token.oauth.amazon.access_token",
                            options,
                            null).get();
        } catch (Exception e) {
            logger.errorWithThrowable(TAG, "Error getting authToken", e);
            metrics.record(new UserTokenStatusEvent(System.currentTimeMillis() - start, "Get Token Error: " + e));
            return null;
        }

        // A result holding value_key counts as success; only its string is returned, and no metric
        // is recorded.
        if (accessTokenResult.containsKey("value_key")) {
            return accessTokenResult.getString("value_key");
        }

        // Without value_key the bundle is read as an error: getInt gives 0 if the code key is
        // absent, and the code and message are logged and recorded.
        int errorCode = accessTokenResult.getInt("com.amazon.dcp.sso.ErrorCode");
        String errorMessage = accessTokenResult.getString("com.amazon.dcp.sso.ErrorMessage");
        logger.error(TAG, "Error loading authToken {errorCode:" + errorCode + ", errorMessage:'" + errorMessage + "'}");
        metrics.record(new UserTokenStatusEvent(System.currentTimeMillis() - start, "Loading Error: " + errorCode + ", " + errorMessage));
        return null;
    }

    /**
     * Refresh user token
     */
    public void refreshAccessToken() {
        // With no signed-in account no fetch happens and the stored token is left unchanged; a
        // metric with zero duration records the case.
        if (isSignedIn()) {
            logger.info(TAG, "User is signed in, getting access token...");
            // A null from fetchAccessToken is passed unchanged to saveUserToken.
            saveUserToken(fetchAccessToken());
        } else {
            logger.info(TAG,"User is not signed in");
            metrics.record(new UserTokenStatusEvent(0,"user_not_signed_in"));
        }
    }
}
