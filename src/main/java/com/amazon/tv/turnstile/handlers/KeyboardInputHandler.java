/*
 * Types a single character on the device. POST reads the JSON body as a TextInputRequest, requires
 * its text to be exactly one char, and asks a virtual-keyboard KeyCharacterMap for the key events
 * that produce it. It replays those events through KeyInjector with remapped key codes before
 * Android O, or through keyboard press and release from O on. Each return path records an
 * HttpResponseLatencyEvent with the status and elapsed milliseconds.
 */
package com.amazon.tv.turnstile.handlers;

import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.hardware.input.Keyboard;
import com.amazon.remote.api.model.TextInputRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.KeyCodeMap;
import com.amazon.tv.turnstile.remote.KeyInjector;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpResponseLatencyEvent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class KeyboardInputHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(KeyboardInputHandler.class.getSimpleName());

    /**
     * Not set by KeyboardInputHandlerInjector; the constructor loads it, and every request reuses
     * it.
     */
    KeyCharacterMap characterMap;
    /**
     * Read only on devices below Android O.
     */
    AmazonInputManager inputManager;
    /**
     * Read only on Android O and later.
     */
    Keyboard keyboard;
    Gson gson;


    public KeyboardInputHandler() {
        TurnstileRegistry.getInstance().inject(this);
        // Runs after injection; the map turns a char into the key events that type it.
        characterMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
    }


    @Override public Response post(UriResource resource, Map<String, String> urlParams,
            IHTTPSession session) {
        long startTimeMs = System.currentTimeMillis();
        super.post(resource, urlParams, session);
        HashMap<String, String> body = new HashMap<>();

        try {
            // parses the request body; the raw payload lands under "postData"
            session.parseBody(body);
        } catch (IOException | NanoHTTPD.ResponseException ex) {
            requestLogger.error(TAG, "Exception while reading Request payload data : " + ex);
            Response response = buildMessageResponse(Status.INTERNAL_ERROR, "Error in performing the operation on the Fire TV.");
            recordMetrics(new HttpResponseLatencyEvent(response.getStatus().getRequestStatus(),
                System.currentTimeMillis() - startTimeMs));
            return response;
        }

        // Null when no body was sent; Gson then returns null, which the check below rejects.
        final String postData = body.get("postData");

        TextInputRequest request;
        try {
            request = gson.fromJson(postData, TextInputRequest.class);
        } catch (JsonSyntaxException e) {
            requestLogger.error(TAG, "Unable to parse Json Payload : " + e);
            Response response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpResponseLatencyEvent(response.getStatus().getRequestStatus(),
                System.currentTimeMillis() - startTimeMs));
            return response;
        }
        Response response;
        // Empty text is rejected here as well, so at least one char is guaranteed for charAt
        // below.
        if(request == null || request.getText() == null || request.getText().isEmpty()) {
            requestLogger.error(TAG, "Invalid InputText. Bad Request");
            response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpResponseLatencyEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTimeMs));
            return response;
        }
        String inputText = request.getText();
        int length = inputText.length();
        // Counts UTF-16 chars, so "ab" fails, and so does a character outside the Basic
        // Multilingual Plane, such as many emoji, since it takes two chars.
        if (length > 1) {
            requestLogger.error(TAG, String.format("Invalid InputText, invalid length: %d. Bad Request", length));
            response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpResponseLatencyEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTimeMs));
            return response;
        }

        char c = inputText.charAt(0);
        // getEvents returns null when the map cannot produce the char; otherwise the array holds
        // down and up events in order, and may include modifier keys.
        KeyEvent[] events = characterMap.getEvents(new char[]{c});
        if (events == null) {
            requestLogger.error(TAG, "Invalid InputText, unsupported character. Bad Request");
            response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpResponseLatencyEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTimeMs));
            return response;
        }

        for(KeyEvent event: events) {
            // Checked per event, though the answer is the same for all of them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    // Key codes go through KeyCodeMap.mapKeyCode before injection, while the
                    // O-and-later branch passes them raw.
                    KeyInjector.injectKeyEvent(
                            inputManager,
                            KeyCodeMap.mapKeyCode(event.getKeyCode()),
                            event.getAction());
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                    // A reflection failure returns at once; events already injected in earlier
                    // iterations stay injected.
                    response = buildMessageResponse(Status.INTERNAL_ERROR,
                            "Error in performing the operation on the Fire TV.");
                    recordMetrics(new HttpResponseLatencyEvent(response.getStatus().getRequestStatus(),
                        System.currentTimeMillis() - startTimeMs));
                    return response;
                }
            } else {
                // Only down and up actions are forwarded; any other action value is skipped
                // without error.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyboard.press(event.getKeyCode());
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    keyboard.release(event.getKeyCode());
                }
            }
        }
        // Reached only after every event was handled.
        response = buildMessageResponse(Status.OK, "OK");
        recordMetrics(new HttpResponseLatencyEvent(response.getStatus().getRequestStatus(),
            System.currentTimeMillis() - startTimeMs));
        return response;
    }
}
