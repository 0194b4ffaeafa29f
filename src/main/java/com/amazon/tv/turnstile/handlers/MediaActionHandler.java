/*
 * Validates an HTTP POST that asks for a media action and turns it into a media key press through
 * keyboardSender. The query must hold exactly one parameter, named action, with one non-empty
 * value. The body may hold a MediaManipulation JSON object that supplies a key action and, for
 * SCAN, a direction. Each query-parameter rejection adds a media_manipulation_action metric with a
 * null value. A body read or JSON failure returns without adding that metric.
 */
package com.amazon.tv.turnstile.handlers;

import android.view.KeyEvent;

import com.amazon.remote.model.KeyActionRequest;
import com.amazon.remote.model.MediaManipulation;
import com.amazon.tv.turnstile.playback.PlaybackAction;
import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.event.KeyValue;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

/**
 * Subclasses call post first. A null result means the request is valid and that mediaAction,
 * manipulationRequest and keyAction are set for validateAction. These fields carry per-request
 * state between the two calls.
 */
public abstract class MediaActionHandler extends RequestHandler {

    /**
     * Set from the action name in post and read by the switch in validateAction.
     */
    protected PlaybackAction mediaAction;

    /**
     * Package-private and not assigned here, so it must be set before post parses a body.
     */
    Gson gson;

    /**
     * Package-private and not assigned here, so it must be set before validateAction sends a key.
     */
    KeyboardSender keyboardSender;

    /**
     * Stays null when the request has no body, which only SCAN rejects.
     */
    private MediaManipulation manipulationRequest;

    /**
     * Passed with every key event. It is only assigned when a body was parsed.
     */
    private KeyActionRequest keyAction;

    protected abstract String getTag();

    @Override
    public Response post(UriResource route, final Map<String, String> params,
                                  final IHTTPSession session) {
        super.post(route, params, session);

        // Maps each query parameter name to its list of values.
        Map<String, List<String>> queryParams = session.getParameters();

        if (queryParams == null || queryParams.isEmpty()) {
            requestLogger.error(getTag(), "Invalid Query Params. Query params list is null or empty");
            this.pendingMetrics.add(new KeyValue("media_manipulation_action", null));
            return buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
        } else {
            // For example "?action=play&x=1" has two names and is rejected.
            if (queryParams.size() > 1) {
                requestLogger.debug(getTag(),
                        String.format("Number of query params : %d are greater than max allowed : %d. Bad Request.",
                                queryParams.size(), 1));
                this.pendingMetrics.add(new KeyValue("media_manipulation_action", null));
                return buildMessageResponse(
                        Status.BAD_REQUEST,
                        "Bad arguments supplied. Please check inputs.");
            } else {
                // With a single parameter under another name this lookup is null, and the request
                // is rejected as a bad request.
                List<String> action = queryParams.get("action");
                if (action == null || action.isEmpty()) {
                    requestLogger.error(getTag(),
                            "Action parameter is empty or null");
                    this.pendingMetrics.add(new KeyValue("media_manipulation_action", null));
                    return buildMessageResponse(Status.BAD_REQUEST,
                            "Bad arguments supplied. Please check inputs.");
                } else if (action.size() > 1) {
                    requestLogger.debug(getTag(),
                            String.format("Number of action query params : %d are greater than max allowed : %d. Bad Request.",
                                    action.size(), 1));
                    this.pendingMetrics.add(new KeyValue("media_manipulation_action", null));
                    return buildMessageResponse(
                            Status.BAD_REQUEST,
                            "Bad arguments supplied. Please check inputs.");
                } else {
                    String actionName = action.get(0);
                    // "?action=" reaches here with an empty string.
                    if (actionName == null || actionName.isEmpty()) {
                        requestLogger.error(getTag(),
                                "Action parameter is empty or null");
                        this.pendingMetrics.add(new KeyValue("media_manipulation_action", null));
                        return buildMessageResponse(Status.BAD_REQUEST,
                                "Bad arguments supplied. Please check inputs.");
                    } else {
                        // Names other than PLAY, PAUSE and SCAN are turned away later by the
                        // default branch of validateAction.
                        mediaAction = PlaybackAction.fromName(actionName);

                        Map<String, String> requestBody = new HashMap<>();
                        try {
                            // NanoHTTPD stores a non-form POST body in this map under the key
                            // "postData".
                            session.parseBody(requestBody);
                        } catch (IOException | NanoHTTPD.ResponseException e) {
                            requestLogger.error(getTag(), "Exception while reading Request payload data : " + e);
                            // A body that cannot be read is treated as a server error (500), not a
                            // client error.
                            return buildMessageResponse(Status.INTERNAL_ERROR,
                                "Error in performing the operation on the Fire TV.");
                        }

                        String payload = requestBody.get("postData");

                        try {
                            // A payload that raises JsonSyntaxException is a 400. A null result is accepted and
                            // skips the keyAction assignment below.
                            manipulationRequest = gson.fromJson(payload, MediaManipulation.class);
                        } catch (JsonSyntaxException e) {
                            requestLogger.error(getTag(), "Unable to parse Json Payload : " + e);
                            return buildMessageResponse(Status.BAD_REQUEST,
                                "Bad arguments supplied. Please check inputs.");
                        }

                        // A null here means the body was missing or empty, and keyAction is not
                        // reassigned.
                        if (manipulationRequest != null) {
                            keyAction = manipulationRequest.getKeyAction();
                        }

                        // The key_action_type metric value is the key action's own value, or null
                        // when there is no key action.
                        this.pendingMetrics.add(new KeyValue("key_action_type",
                                null == keyAction ? null : keyAction.getAction().getValue()));
                        // Records the raw query value, before it is mapped to a PlaybackAction.
                        this.pendingMetrics.add(new KeyValue("media_manipulation_action", actionName));
                        // A null return means validation passed, and the caller goes on to
                        // validateAction.
                        return null;
                    }
                }
            }
        }
    }

    /**
     * Must run only after post returned null, because it reads the fields post set. Returns
     * null on success, or a 400 response otherwise.
     */
    protected Response validateAction() {

        // Maps the action parsed in post to a media key code.
        switch (mediaAction) {
            case PLAY:
            // PLAY and PAUSE send the same play/pause toggle key and need no body.
            case PAUSE:
                keyboardSender.sendKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, keyAction);
                return null;
            case SCAN:
                // SCAN is the only action that requires a body, because the direction comes from
                // it.
                if (null == manipulationRequest) {
                    requestLogger.error(getTag(), "Invalid Media Manipulation object. Object is null");
                    return buildMessageResponse(
                            Status.BAD_REQUEST,
                            "Bad arguments supplied. Please check inputs.");
                }
                MediaManipulation.Direction direction = manipulationRequest.getDirection();
                if (null == direction) {
                    requestLogger.error(getTag(), "Invalid 'direction' value. Object is null");
                    return buildMessageResponse(
                            Status.BAD_REQUEST,
                            "Bad arguments supplied. Please check inputs.");
                } else if (direction.equals(MediaManipulation.Direction.FORWARD)) {
                    keyboardSender.sendKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, keyAction);
                } else {
                    keyboardSender.sendKey(KeyEvent.KEYCODE_MEDIA_REWIND, keyAction);
                }
                return null;
            // Rejects any PlaybackAction this switch does not list, with a 400.
            default:
                requestLogger.error(getTag(), "Invalid Media Action");
                return buildMessageResponse(
                        Status.BAD_REQUEST,
                        "Bad arguments supplied. Please check inputs.");
        }
    }
}
