/*
 * Serves a device-control endpoint over NanoHTTPD. POST checks that the query string holds exactly
 * one parameter, "action", with exactly one non-empty value. It then reads the optional JSON body
 * as a KeyActionRequest and passes KeyCode.fromValue(action) with that request to keyDispatcher,
 * whose boolean picks OK or BAD_REQUEST. GET reports volume-control availability and the count of
 * ringable remotes as JSON. Each POST return path, early or not, goes through the private
 * recordMetrics, so every POST yields one KeyActionHttpEvent.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.remote.api.model.DeviceSettingsRequest;
import com.amazon.remote.model.KeyActionRequest;
import com.amazon.remote.model.KeyCode;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.event.KeyValue;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpStatusEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.KeyActionHttpEvent;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(ActionHandler.class.getSimpleName());

    /**
     * Package-private so ActionHandlerInjector, in the same package, can assign them; this class
     * never writes them itself.
     */
    RemoteRinger remoteRinger;
    DeviceControlHandler keyDispatcher;
    VolumeController volumeController;
    RouteProvider routeProvider;
    Gson gson;

    /**
     * Collaborators arrive through TurnstileRegistry.inject; POST needs keyDispatcher and gson,
     * and GET needs volumeController, remoteRinger and gson.
     */
    public ActionHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Adds the action and the key action type, either of which may be null, to the inherited
     * pendingMetrics list. It then records a KeyActionHttpEvent with the response status and the
     * elapsed milliseconds; a start of 5000 and a now of 5030 record 30.
     */
    private void recordMetrics(long startTimeMs, String action, String keyActionType,
            Response response) {
        pendingMetrics.add(new KeyValue("action_device_control", action));
        pendingMetrics.add(new KeyValue("key_action_type", keyActionType));
        recordMetrics(new KeyActionHttpEvent(
                action,
                keyActionType,
                response.getStatus().getRequestStatus(),
                System.currentTimeMillis() - startTimeMs));
    }

    @Override
    public Response post(UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        long startTimeMs = System.currentTimeMillis();
        // Runs before any validation, so it happens for rejected requests too.
        super.post(resource, urlParams, session);
        final Map<String, List<String>> params = session.getParameters();
        // A bare request with no query string yields an empty map and is rejected here.
        if (params == null || params.isEmpty()) {
            requestLogger.error(TAG, "Invalid Query Params. Query params list is null or empty");
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, null, response);
            return response;
        }
        // only a single query parameter is accepted
        if (params.size() > 1) {
            requestLogger.debug(TAG, String.format("Number of query params : %d are greater than max allowed : %d. Bad Request.", params.size(),
                    1));
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, null, response);
            return response;
        }
        // A single parameter under another name, such as ?mode=1, passes the size check but yields
        // null here.
        final List<String> actionList = params.get("action");
        if (actionList == null || actionList.isEmpty()) {
            requestLogger.error(TAG, "Action parameter is empty or null");
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, null, response);
            return response;
        }
        // ?action=a&action=b is one key holding two values, so it gets past the map-size check and
        // is caught here.
        if (actionList.size() > 1) {
            requestLogger.debug(TAG,
                    String.format("Number of action query params : %d are greater than max allowed : %d. Bad Request.", actionList.size(),
                    1));
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, null, response);
            return response;
        }
        final String action = actionList.get(0);
        // Catches ?action= with no value.
        if(action == null || action.isEmpty()) {
            requestLogger.error(TAG, "Action parameter is empty or null");
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, action, null, response);
            return response;
        }
        final HashMap<String, String> body = new HashMap<>();
        try {
            // parses the request body; the raw payload lands under "postData"
            session.parseBody(body);
        } catch (IOException | NanoHTTPD.ResponseException ex) {
            requestLogger.error(TAG, "Exception while reading Request payload data : " + ex);
            // A failure to read the body is treated as a server error, unlike the client-side
            // errors above.
            Response response = buildMessageResponse(Status.INTERNAL_ERROR,
                    "Error in performing the operation on the Fire TV.");
            recordMetrics(startTimeMs, action, null, response);
            return response;
        }
        // Absent when the request has no body; Gson returns null for a null string, so request
        // stays null and still reaches the dispatcher.
        final String postData = body.get("postData");
        KeyActionRequest request = null;
        try {
            // A thrown JsonSyntaxException gets BAD_REQUEST and is logged only at debug level, unlike the body-read
            // failure.
            request = gson.fromJson(postData, KeyActionRequest.class);
        } catch (JsonSyntaxException e) {
            requestLogger.debug(TAG, "Unable to parse Json Payload : " + e);
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, action, null, response);
            return response;
        }
        Response response;
        // A false result from the dispatcher becomes BAD_REQUEST, not INTERNAL_ERROR.
        if (keyDispatcher.handleControlAction(KeyCode.fromValue(action), request)) {
            response = buildMessageResponse(Status.OK, "OK");
        } else {
            response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
        }
        // The key action type is only looked up when the request carries one; otherwise null is
        // recorded.
        recordMetrics(startTimeMs, action,
                request == null || request.getAction() == null ? null : request.getAction().getValue(), response);
        return response;
    }

    @Override
    public Response get(UriResource resource, Map<String, String> urlParams, IHTTPSession session) {
        long startTimeMs = System.currentTimeMillis();
        super.get(resource, urlParams, session);
        // Set before getStatus is read when the response is built.
        setStatus(Status.OK);
        DeviceSettingsRequest statusRequest
                = new DeviceSettingsRequest().withVolumeControlAvailable(volumeController.isAvailable());
        Integer ringableRemoteCount = remoteRinger.getRingableRemoteCount();
        // A null or zero count skips withRingableRemoteCount, so only a positive count is written
        // into statusRequest.
        if (ringableRemoteCount != null && ringableRemoteCount > 0) {
            statusRequest.withRingableRemoteCount(ringableRemoteCount);
        }

        Response response = NanoHTTPD.newFixedLengthResponse(
                getStatus(),
                HttpResponses.contentType(),
                gson.toJson(statusRequest)
        );
        // GET records an HttpStatusEvent and adds nothing to pendingMetrics, unlike the POST path.
        recordMetrics(new HttpStatusEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTimeMs));
        return response;
    }
}
