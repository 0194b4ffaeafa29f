/*
 * Starts pin pairing for a client that POSTs a JSON ClientDevice. The handler reads the body,
 * rejects the request while a stored timeout end time has not yet passed, and otherwise clears
 * that timeout. It then requires a non-empty friendly name, generates a pin, stores it in
 * SharedPreferences and starts an activity that shows the pin and name. Each path records one
 * metric event carrying the response status and the milliseconds since the request started.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.amazon.remote.api.model.ClientDevice;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpCodeDelayEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpCodeRoundTripEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

public class PinAuthHandler extends RequestHandler {
    private static final String TAG = TurnstileUtils.createLogTag(PinAuthHandler.class.getSimpleName());

    /**
     * This field, preferences and gson are package-private so PinAuthHandlerInjector can assign
     * them during the registry injection in the constructor.
     */
    Context context;

    SharedPreferences preferences;

    Gson gson;

    public PinAuthHandler() {
        // Injection runs once at construction, so the fields are in place before any post call
        // uses them.
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Each call overwrites pin_key, so only the newest pin is kept. apply() writes in the
     * background.
     */
    private void launchPinActivity(String clientName) {
        // The pin is both stored and shown, so the pin on screen matches the stored value.
        final String pin = TurnstileUtils.randomPin();
        // Store last pin
        preferences.edit().putString("pin_key", pin).apply();

        Intent intent = new Intent("com.amazon.storm.lightning.tutorial.authentication.SHOW");
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys must match the ones the receiving activity reads.
        intent.putExtra("pin_intent_extra_key", pin);
        intent.putExtra("friendly_name_intent_extra_key", clientName);

        // Any invalid intent calls can result in a crash. Protecting against it.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            requestLogger.error(TAG, "No activity to handle intent");
        }
    }

    @Override
    public Response post(UriResource route, final Map<String, String> params,
                                  final IHTTPSession session) {
        // All metric durations on this request are measured from this moment, including the time
        // spent in the base class post.
        long startTimestamp = System.currentTimeMillis();
        Response httpResponse;
        BaseMetricEvent event;
        super.post(route, params, session);

        Map<String, String> requestBody = new HashMap<>();
        try {
            session.parseBody(requestBody);
        } catch (IOException | NanoHTTPD.ResponseException e) {
            requestLogger.error(TAG, "Exception while reading Request payload data : " + e);
            httpResponse = buildMessageResponse(Status.INTERNAL_ERROR,
                    "Error in performing the operation on the Fire TV.");
            // Early returns call recordMetrics themselves, because they skip the shared call at
            // the end.
            event = new HttpCodeDelayEvent(httpResponse.getStatus().getRequestStatus(),
                    System.currentTimeMillis() - startTimestamp);
            recordMetrics(event);
            return httpResponse;
        }

        // A default of 0 means no timeout is stored, so any current time passes the check.
        long lastPinAttemptTimeoutEnd = preferences.getLong("pin_attempt_timeout_end", 0);
        long now = System.currentTimeMillis();

        // Inclusive check: with an end of 10,000 and now at 9,400, the request is rejected with
        // 600 ms remaining, and at now = 10,000 it is still rejected.
        if (now <= lastPinAttemptTimeoutEnd) {
            long remainingTimeout = lastPinAttemptTimeoutEnd - now;

            requestLogger.error(TAG, String.format(Locale.US, "Pin verification is currently timed out for %d more milliseconds", remainingTimeout));

            httpResponse = buildMessageResponse(
                    Status.TOO_MANY_REQUESTS,
                    "Too many requests. Please wait for the timeout to expire.");
            event = new HttpCodeRoundTripEvent(httpResponse.getStatus().getRequestStatus(),
                    System.currentTimeMillis() - startTimestamp);
        } else {
            // Clear remaining timeout if there's any
            preferences.edit().remove("pin_attempt_timeout_end").apply();

            // A missing body leaves this null, and Gson then yields a null ClientDevice that the
            // next check rejects.
            String payload = requestBody.get("postData");
            ClientDevice clientDevice;
            try {
                clientDevice = gson.fromJson(payload, ClientDevice.class);
            } catch (JsonSyntaxException e) {
                requestLogger.error(TAG, "Unable to parse Json Payload : " + e);
                httpResponse = buildMessageResponse(
                        Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
                event = new HttpCodeDelayEvent(httpResponse.getStatus().getRequestStatus(),
                        System.currentTimeMillis() - startTimestamp);
                recordMetrics(event);
                return httpResponse;
            }

            // The friendly name is required because it is sent to the pin activity as the display
            // name.
            if (null == clientDevice  ||
                    null == clientDevice.getFriendlyName() ||
                    clientDevice.getFriendlyName().isEmpty()) {
                requestLogger.error(TAG, "Invalid clientDevice. Bad Request");
                httpResponse = buildMessageResponse(
                        Status.BAD_REQUEST,
                        "Bad arguments supplied. Please check inputs.");
                event = new HttpCodeDelayEvent(httpResponse.getStatus().getRequestStatus(),
                        System.currentTimeMillis() - startTimestamp);
            } else {
                // Returns 200 even when no activity resolves, because launchPinActivity only logs
                // that case.
                launchPinActivity(clientDevice.getFriendlyName());
                httpResponse = buildMessageResponse(Status.OK, "OK");
                event = new HttpCodeDelayEvent(httpResponse.getStatus().getRequestStatus(),
                        System.currentTimeMillis() - startTimestamp);
            }
        }
        // Shared metric call for the timeout, invalid-device and success paths.
        recordMetrics(event);
        return httpResponse;
    }
}
