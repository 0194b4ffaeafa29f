/*
 * Answers a POST by starting an activity for the action named in the appShortcutAction route
 * value. A missing or empty action gives BAD_REQUEST, and a launch exception gives INTERNAL_ERROR.
 * On success the wake lock is acquired after the try block and the answer is OK. Each exit records
 * one timing event measured from before the base call.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpStatusTimingEvent;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

public class ShortcutLaunchHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(ShortcutLaunchHandler.class.getSimpleName());

    Context context;

    WakeLockHelper wakeLockHelper;

    public ShortcutLaunchHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public Response post(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        // Taken before super.post, so the recorded time includes the request-context setup.
        long startTime = System.currentTimeMillis();
        Response response;
        String responseMessage = null;

        super.post(uriResource, routeMatch, session);

        String shortcutAction = routeMatch.get("appShortcutAction");
        Status responseCode;

        if (shortcutAction == null || shortcutAction.isEmpty()) {
            requestLogger.error(TAG, "shortcutAction passed is null or empty. Bad request.");
            response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpStatusTimingEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        }

        // An implicit intent is built from the raw action string and resolution is left to the
        // system. An action that no activity handles throws and lands in the catch.
        Intent launchIntent = new Intent(shortcutAction);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(launchIntent);
            responseCode = Status.OK;
            responseMessage = "OK";
        } catch (Exception e) {
            requestLogger.error(TAG, "Exception while launching app. " + e);
            response = buildMessageResponse(Status.INTERNAL_ERROR, "Error in performing the operation on the Fire TV.");
            recordMetrics(new HttpStatusTimingEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        }
        // Outside the try, so an exception here is not turned into an INTERNAL_ERROR response and
        // propagates out of post.
        wakeLockHelper.acquireWakeLock();

        response = buildMessageResponse(responseCode, responseMessage);
        recordMetrics(new HttpStatusTimingEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
        return response;
    }
}
