/*
 * Concrete media-action endpoint. It runs the query and body checks in MediaActionHandler.post,
 * then validateAction to send the key, and returns 200 OK only if both pass. Each of the three
 * outcomes records an HttpCodeTimingEvent with the status and the elapsed milliseconds.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpCodeTimingEvent;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

public class PlaybackHandler extends MediaActionHandler {

    public PlaybackHandler() {
        // Dependencies come from the registry at construction time, before any post call.
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    protected String getTag() {
        // Builds the tag anew on each call; the result depends only on the class name.
        return TurnstileUtils.createLogTag(PlaybackHandler.class.getSimpleName());
    }

    @Override
    public Response post(UriResource route, final Map<String, String> params,
                                  final IHTTPSession session) {
        long startTimestamp = System.currentTimeMillis();

        // A non-null result is already the error response and is returned unchanged.
        Response invalidResponse = super.post(route, params, session);
        if(null != invalidResponse) {
            recordMetrics(new HttpCodeTimingEvent(invalidResponse.getStatus().getRequestStatus(),
                    System.currentTimeMillis() - startTimestamp));
            return invalidResponse;
        }

        // Only reached after the base post returned null, which validateAction needs because it
        // reads the fields post set.
        invalidResponse = validateAction();
        if (null != invalidResponse) {
            recordMetrics(new HttpCodeTimingEvent(invalidResponse.getStatus().getRequestStatus(),
                    System.currentTimeMillis() - startTimestamp));
            return invalidResponse;
        }

        // The log text ends with the string form of Status.OK appended directly.
        requestLogger.info(getTag(), "Request successful. Sending response" + Status.OK);
        Response httpResponse = buildMessageResponse(Status.OK, "OK");

        recordMetrics(new HttpCodeTimingEvent(httpResponse.getStatus().getRequestStatus(),
                System.currentTimeMillis() - startTimestamp));
        return httpResponse;
    }
}
