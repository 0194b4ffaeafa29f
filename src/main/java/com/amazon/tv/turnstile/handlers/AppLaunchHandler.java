/*
 * Launches an app in response to a POST whose route carries an appId. The id selects one of two
 * intents. If it equals the settings section value, a home intent with settings-navigation extras
 * is used. Otherwise an explicit intent to a fixed launch activity carries the id as packageName.
 * A successful launch acquires a wake lock and answers OK. A missing id gives BAD_REQUEST and a
 * launch exception gives INTERNAL_ERROR. Each exit records one latency event measured from
 * startTime.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.amazon.remote.model.SectionType;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpStatusLatencyEvent;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

public class AppLaunchHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(AppLaunchHandler.class.getSimpleName());

    /**
     * Used to start the launch activity. It is set through AppLaunchHandlerInjector.
     */
    Context context;

    WakeLockHelper wakeLockHelper;

    public AppLaunchHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public Response post(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        super.post(uriResource, routeMatch, session);
        Response response;
        String responseMessage = null;
        // Taken after the base call, so the recorded latency leaves out the request-context setup.
        long startTime = System.currentTimeMillis();

        String appId = routeMatch.get("appId");
        Status responseCode;
        // Covers both a route with no appId value, which gives null, and an empty one.
        if (appId == null || appId.isEmpty()) {
            requestLogger.error(TAG, "appId passed is null or empty. Bad request.");
            response = buildMessageResponse(Status.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpStatusLatencyEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        }

        Intent launchIntent;
        // An appId equal to the SETTINGS section type opens the system settings
        if (SectionType.SETTINGS.getValue().equals(appId)) {

            // l_settings is the deep-link id of the system settings;
            // the "remote" extra marks the launch source.
            launchIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                                    .putExtra("navigate_node", "l_settings")
                                    .putExtra("source", "remote");
        } else {
            // The requested id travels only in the packageName extra and is passed through as
            // given.
            launchIntent = new Intent()
                                    .setComponent(new ComponentName("com.amazon.venezia", "com.amazon.venezia.pdi.AppLaunchActivity"))
                                    .putExtra("packageName", appId);
        }

        // Android needs this flag when startActivity is called from a Context that is not an
        // Activity. It is added to both kinds of intent.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(launchIntent);
            // Runs only after startActivity returns without throwing. An exception here also falls
            // into the catch below and yields INTERNAL_ERROR, even though the activity was
            // started.
            wakeLockHelper.acquireWakeLock();
            responseCode = Status.OK;
            responseMessage = "OK";
        } catch (Exception e) {
            requestLogger.error(TAG, "Exception while launching app. " + e);
            response = buildMessageResponse(Status.INTERNAL_ERROR, "Error in performing the operation on the Fire TV.");
            recordMetrics(new HttpStatusLatencyEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
            return response;
        }

        response = buildMessageResponse(responseCode, responseMessage);
        recordMetrics(new HttpStatusLatencyEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
        return response;
    }
}
