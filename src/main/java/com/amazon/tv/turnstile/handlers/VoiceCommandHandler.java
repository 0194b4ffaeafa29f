/*
 * Turns a POST into a voice-search start or stop. The query checks match ActionHandler's step for
 * step. StartStopCommand.fromValue must then give a command, and dispatchAction hands it to
 * voiceController with the caller's IP as id. A dispatch returning false becomes INTERNAL_ERROR.
 * Timing goes straight to metricsLogger as an HttpDurationEvent on every return path.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.remote.model.StartStopCommand;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.setters.VoiceSearchSession;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpDurationEvent;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

import java.util.List;
import java.util.Map;

/**
 * POST starts or stops voice search, as chosen by the sole "action" query parameter, and passes
 * the client's remote IP address through as clientId.
 */
public class VoiceCommandHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(VoiceCommandHandler.class.getSimpleName());

    /**
     * Used only by dispatchAction.
     */
    VoiceSearchSession voiceController;
    /**
     * Recorded to on every return path of post, including early rejections.
     */
    MetricRecorder metricsLogger;

    public VoiceCommandHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Builds an HttpDurationEvent from the response status and the milliseconds since startTimeMs;
     * a start of 2000 and a now of 2015 record 15.
     */
    private void recordMetrics(long startTimeMs, String voiceSearchAction, Response response) {
            metricsLogger.record(new HttpDurationEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTimeMs));
    }

    @Override public Response post(UriResource resource,
            Map<String, String> urlParams, IHTTPSession session) {
        long startTimeMs = System.currentTimeMillis();
        // Runs before validation, so it happens for rejected requests too.
        super.post(resource, urlParams, session);
        final Map<String, List<String>> params = session.getParameters();
        // A request with no query string gives an empty map and stops here.
        if(params == null || params.isEmpty()) {
            requestLogger.error(TAG, "Invalid Query Params. Query params list is null or empty");
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, response);
            return response;
        }
        // only a single query parameter is accepted
        if (params.size() > 1) {
            requestLogger.debug(TAG,
                    String.format("Number of query params : %d are greater than max allowed : %d. Bad Request.", params.size(),
                            1));
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, response);
            return response;
        }
        // ?mode=1 passes the size check but has no action key, so it is rejected here.
        final List<String> actionList = params.get("action");
        if (actionList == null || actionList.isEmpty()) {
            requestLogger.error(TAG, "Action parameter is empty or null");
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, response);
            return response;
        }
        // ?action=a&action=b is one key with two values and is rejected here.
        if (actionList.size() > 1) {
            requestLogger.debug(TAG,
                    String.format("Number of action query params : %d are greater than max allowed : %d. Bad Request.", actionList.size(),
                            1));
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, response);
            return response;
        }
        final String actionStr = actionList.get(0);
        // Covers ?action= with no value.
        if (actionStr == null || actionStr.isEmpty()) {
            requestLogger.error(TAG, "Action parameter is empty or null");
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, response);
            return response;
        }

        // Whenever fromValue yields null, the request ends with BAD_REQUEST.
        StartStopCommand action = StartStopCommand.fromValue(actionStr);
        if (action == null) {
            requestLogger.error(TAG, "Voice Command Action is null");
            Response response = buildMessageResponse(Status.BAD_REQUEST,
                    "Bad arguments supplied. Please check inputs.");
            recordMetrics(startTimeMs, null, response);
            return response;
        }

        // The remote IP serves as the client id, so a start and a stop from the same address carry
        // the same id.
        final String clientId = session.getRemoteIpAddress();
        Response response;
        // Unlike ActionHandler, a false dispatch counts as a server error, not bad input.
        if (dispatchAction(action, clientId)) {
            response = buildMessageResponse(Status.OK, "OK");
        } else {
            requestLogger.error(TAG, String.format("Cannot handle the Voice Command Action: %s", action));
            response = buildMessageResponse(Status.INTERNAL_ERROR,
                    "Error in performing the operation on the Fire TV.");
        }
        recordMetrics(startTimeMs, action.getValue(), response);
        return response;
    }

    /**
     * Protected and overridable. Any command other than START or STOP returns false, which
     * post turns into INTERNAL_ERROR.
     */
    protected boolean dispatchAction(StartStopCommand action, String clientId) {
        // Callers must pass a non-null command, because switching on a null enum throws
        // NullPointerException; post guarantees this with its null check.
        switch (action) {
            case START:
                // The boolean from voiceController is returned unchanged to post.
                return voiceController.startVoiceSearch(clientId);
            case STOP:
                return voiceController.stopVoiceSearch(clientId);
            default:
                return false;
        }
    }
}
