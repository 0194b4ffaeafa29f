package com.amazon.tv.turnstile.handlers;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpStatusTimingEvent;

import org.a.a.a.c.c_2;
import org.a.a.a.c.d_2;
import org.a.b.a_2.i;

public class ShortcutLaunchHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(ShortcutLaunchHandler.class.getSimpleName());

    Context context;

    WakeLockHelper launcher;

    public ShortcutLaunchHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public c_2 a(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        long startTime = System.currentTimeMillis();
        c_2 response;
        String responseMessage = null;

        super.a(httpRequest, routeMatch, session);

        String shortcutAction = routeMatch.get("appShortcutAction");
        d_2 responseCode;

        if (shortcutAction == null || shortcutAction.isEmpty()) {
            requestLogger.error(TAG, "shortcutAction passed is null or empty. Bad request.");
            response = buildMessageResponse(d_2.BAD_REQUEST, "Bad arguments supplied. Please check inputs.");
            recordMetrics(new HttpStatusTimingEvent(response.c().b(), System.currentTimeMillis() - startTime));
            return response;
        }

        Intent launchIntent = new Intent(shortcutAction);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(launchIntent);
            responseCode = d_2.OK;
            responseMessage = "OK";
        } catch (Exception e) {
            requestLogger.error(TAG, "Exception while launching app. " + e);
            response = buildMessageResponse(d_2.INTERNAL_ERROR, "Error in performing the operation on the Fire TV.");
            recordMetrics(new HttpStatusTimingEvent(response.c().b(), System.currentTimeMillis() - startTime));
            return response;
        }
        launcher.acquireWakeLock();

        response = buildMessageResponse(responseCode, responseMessage);
        recordMetrics(new HttpStatusTimingEvent(response.c().b(), System.currentTimeMillis() - startTime));
        return response;
    }
}
