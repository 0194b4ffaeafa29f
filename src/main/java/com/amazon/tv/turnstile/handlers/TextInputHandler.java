/*
 * Forwards text by broadcast and reports visibility state. POST parses the body into a
 * TextInputRequest and rejects only a missing request or null text, so unlike KeyboardInputHandler
 * any length, the empty string included, goes out in the broadcast. POST records
 * HttpResponseTimingEvent and GET records HttpCodeLatencyEvent, each carrying the status and
 * elapsed milliseconds.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;
import android.content.Intent;

import com.amazon.remote.api.model.TextInputRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.VisibilityHolder;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpCodeLatencyEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpResponseTimingEvent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * POST sends one text string out as a broadcast intent limited to receivers holding a permission.
 * GET replies with gson.toJson applied to visibilityHolder.getVisibility().
 */
public class TextInputHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(TextInputHandler.class.getSimpleName());

    /**
     * Package-private fields set through TextInputHandlerInjector.
     */
    Gson gson;
    /**
     * Used only to send the broadcast.
     */
    Context context;
    /**
     * Read fresh on every GET, so the reply reflects its state at request time.
     */
    VisibilityHolder visibilityHolder;

    public TextInputHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }


    @Override public Response post(UriResource resource, Map<String, String> urlParams,
            IHTTPSession session) {
        // startTimeMs holds System.currentTimeMillis(), so each recorded latency is in
        // milliseconds. For example, a start of 1000 and an end of 1042 give 42.
        long startTimeMs = System.currentTimeMillis();
        // Called before the body is read, so it runs even when the request is later rejected.
        super.post(resource, urlParams, session);
        HashMap<String, String> body = new HashMap<>();

        try {
            // parses the request body; the raw payload lands under "postData"
            session.parseBody(body);
        } catch (IOException | NanoHTTPD.ResponseException ex) {
            requestLogger.error(TAG, "Exception while reading Request payload data : " + ex);
            Response response = buildMessageResponse(Status.INTERNAL_ERROR,
                    "Error in performing the operation on the Fire TV.");
            recordMetrics(
                    new HttpResponseTimingEvent(response.getStatus().getRequestStatus(),
                            System.currentTimeMillis() - startTimeMs));
            return response;
        }

        // Null when no body was sent; Gson returns null for it, which the check below turns into
        // BAD_REQUEST.
        final String postData = body.get("postData");

        TextInputRequest request;
        try {
            // A thrown JsonSyntaxException counts as a client error and gets BAD_REQUEST, unlike the INTERNAL_ERROR
            // for a body-read failure above.
            request = gson.fromJson(postData, TextInputRequest.class);
        } catch (JsonSyntaxException e) {
            // Logged at error level, whereas ActionHandler logs the same failure at debug.
            requestLogger.error(TAG, "Unable to parse Json Payload : " + e);
            Response response = buildMessageResponse(
                    Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(
                    new HttpResponseTimingEvent(response.getStatus().getRequestStatus(),
                            System.currentTimeMillis() - startTimeMs));
            return response;
        }
        Response response;
        // Only null is rejected; an empty string passes and is broadcast as is.
        if(request == null || request.getText() == null) {
            requestLogger.error(TAG, "Invalid InputText. Bad Request");
            response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(
                    new HttpResponseTimingEvent(response.getStatus().getRequestStatus(),
                            System.currentTimeMillis() - startTimeMs));
            return response;
        }
        String inputText = request.getText();

        // The action string and the extra key below must match what the receiving side listens
        // for; changing either stops delivery.
        Intent intent = new Intent("com.amazon.tv.ime.action.CLIENT_TEXT");
        intent.putExtra("com.amazon.tv.ime.extras.TEXT", inputText);

        // sendBroadcast returns without waiting for receivers, so OK means the broadcast was sent,
        // not that any receiver handled the text.
        context.sendBroadcast(intent, "com.amazon.tv.ime.permission.KEYBOARD_STATE");
        response = buildMessageResponse(Status.OK, "OK");
        recordMetrics(
                new HttpResponseTimingEvent(response.getStatus().getRequestStatus(),
                        System.currentTimeMillis() - startTimeMs));
        return response;
    }

    @Override
    public Response get(UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        long startTimeMs = System.currentTimeMillis();
        super.get(resource, urlParams, session);
        // Set before getStatus supplies the response status.
        setStatus(Status.OK);
        Response response = NanoHTTPD.newFixedLengthResponse(
                getStatus(),
                HttpResponses.contentType(),
                gson.toJson(visibilityHolder.getVisibility()));
        recordMetrics(new HttpCodeLatencyEvent(response.getStatus().getRequestStatus(),
                System.currentTimeMillis() - startTimeMs));
        return response;
    }
}
