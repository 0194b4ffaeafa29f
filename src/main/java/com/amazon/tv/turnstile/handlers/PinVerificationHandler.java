/*
 * Checks a PIN posted as JSON against the PIN held in shared preferences. On a match it answers
 * with a new random token, which it also adds to the token store. Each request reads and then
 * removes the stored PIN, and sends an authentication broadcast, before the body is parsed, so
 * both happen whatever the outcome. Failed attempts are counted in preferences. Once the limit is
 * reached, a ten-minute timeout end is stored, and requests up to that moment get
 * TOO_MANY_REQUESTS. Each exit records one round-trip event timed from the start of post.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.amazon.remote.api.model.ClientDevice;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.security.b.TokenStore;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpCodeRoundTripEvent;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonSyntaxException;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

public class PinVerificationHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(PinVerificationHandler.class.getSimpleName());

    /**
     * Shared by all instances. It is used only by generateToken.
     */
    private static final SecureRandom TOKEN_RANDOM = new SecureRandom();

    Context context;

    Gson gson;

    SharedPreferences preferences;

    TokenStore tokenStore;

    Random random;

    public PinVerificationHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public Response post(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        long startTime = System.currentTimeMillis();
        super.post(uriResource, routeMatch, session);

        // Read before the removal below, so this request still sees the stored value.
        String expectedPin = preferences.getString("pin_key", "");

        // The stored pin can be checked only once
        preferences.edit().remove("pin_key").apply();

        // Sent before the body is parsed, so it goes out even when the request fails later.
        sendAuthBroadcast();

        Map<String, String> files = new HashMap<>();
        Response response;

        try {
            // NanoHTTPD stores a POST body that is not form data under the postData key of this
            // map.
            session.parseBody(files);
        } catch (IOException | NanoHTTPD.ResponseException e) {
            requestLogger.error(TAG, "Exception while reading Request payload data : " + e);
            response = buildMessageResponse(Status.INTERNAL_ERROR, "Error in performing the operation on the Fire TV.");
            recordMetrics(new HttpCodeRoundTripEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        }

        ClientDevice clientDevice;
        String postData = files.get("postData");
        try {
            // Gson returns null rather than throwing for a null or empty input, which is why
            // clientDevice is null-checked further down.
            clientDevice = gson.fromJson(postData, ClientDevice.class);
        } catch (JsonSyntaxException e) {
            requestLogger.error(TAG, "Unable to parse Json Payload : " + e);
            response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpCodeRoundTripEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        }

        // A default of zero means no timeout has been recorded, so any current time passes the
        // check below.
        long pinTimeOutEnd = preferences.getLong("pin_attempt_timeout_end", 0);
        long currentTime = System.currentTimeMillis();

        String payload = "";

        // The comparison is inclusive: a request at exactly the stored end timestamp is still
        // refused.
        if (currentTime <= pinTimeOutEnd) {
            requestLogger.error(TAG, String.format(Locale.US, "Pin verification is currently timed out for %d more milliseconds", pinTimeOutEnd - currentTime));
            response = buildMessageResponse(Status.TOO_MANY_REQUESTS, "Too many requests. Please wait for the timeout to expire.");
            recordMetrics(new HttpCodeRoundTripEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        } else {
            // Previous timeout window is over, resetting timeout end timestamp
            preferences.edit().remove("pin_attempt_timeout_end").apply();
        }

        // A missing or blank PIN is rejected after the timeout check and is not counted as a
        // failed attempt.
        if (clientDevice == null || clientDevice.getPin() == null || clientDevice.getPin().isEmpty()) {
            requestLogger.error(TAG, "Invalid clientDevice. Bad Request");
            response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpCodeRoundTripEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        }

        // A match resets the counter to 1, the same value the counter reads when it is absent.
        if (clientDevice.getPin().equals(expectedPin)) {
            preferences.edit().putInt("pin_attempt_count", 1).apply();
            // Valid pin generate and return token
            payload = generateToken();
            // The same token string goes into the store and into the response body.
            tokenStore.addToken(payload);
        } else {
            // Starting from the default of 1, wrong attempts raise the count from 1 to 2 and on up
            // to 9 to 10. The next wrong one sees 10 and starts the timeout instead, so ten misses
            // in a row trigger it.
            int attemptCount = preferences.getInt("pin_attempt_count", 1);
            if (attemptCount < 10) {
                requestLogger.debug(TAG, "Incorrect pin. Attempt count: " + attemptCount);
                preferences.edit().putInt("pin_attempt_count", ++attemptCount).apply();
            } else {
                requestLogger.debug(TAG, "Maximum attempt count reached, timing out");
                // timing out further pin attempts
                long endTime = System.currentTimeMillis() + 600000L;
                preferences.edit().putLong("pin_attempt_timeout_end", endTime).apply();
                // The counter is reset as the timeout starts, so a fresh run of ten attempts
                // follows it.
                preferences.edit().putInt("pin_attempt_count", 1).apply();
            }
        }

        // A wrong PIN still answers OK, with an empty description. Only a match puts a token in
        // the body.
        response = buildMessageResponse(Status.OK, payload);
        recordMetrics(new HttpCodeRoundTripEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
        return response;
    }

    private String generateToken() {
        // Five random bytes, encoded as URL-safe Base64 without padding or line breaks, give a
        // seven-character token.
        byte[] bytes = new byte[5];
        TOKEN_RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_CLOSE);
    }

    private void sendAuthBroadcast(){
        Intent authIntent = new Intent("com.amazon.storm.lightning.AUTHENTICATION_COMPLETED");
        authIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only receivers holding the named permission get this broadcast.
        context.sendBroadcast(authIntent, "com.amazon.storm.lightning.permission.ALLOW_AUTHENTICATION");
    }
}
