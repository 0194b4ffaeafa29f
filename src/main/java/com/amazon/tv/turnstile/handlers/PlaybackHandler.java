package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpCodeTimingEvent;

import java.util.Map;

/**
 * Runs the shared query and body checks, then validateAction. Returns 200 only when both pass.
 */
public class PlaybackHandler extends MediaActionHandler {

    public PlaybackHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    protected String getTag() {
        return TurnstileUtils.createLogTag(PlaybackHandler.class.getSimpleName());
    }

    @Override
    public org.a.a.a.c.c_2 handle(org.a.b.a_2.i route, final Map<String, String> params,
                                  final org.a.a.a.c_2 session) {
        // Taken before parsing so the timing covers the whole request. Every exit records one
        // HttpCodeTimingEvent built from its response and the milliseconds elapsed since this
        // point.
        long startTimestamp = System.currentTimeMillis();

        org.a.a.a.c.c_2 invalidResponse = super.handle(route, params, session);
        if(null != invalidResponse) {
            HttpCodeTimingEvent httpCodeTimingEvent =
                    new HttpCodeTimingEvent(invalidResponse.c().b(),
                            System.currentTimeMillis() - startTimestamp);
            recordMetrics(httpCodeTimingEvent);
            return invalidResponse;
        }

        invalidResponse = validateAction();
        if (null != invalidResponse) {
            HttpCodeTimingEvent httpCodeTimingEvent =
                    new HttpCodeTimingEvent(invalidResponse.c().b(),
                            System.currentTimeMillis() - startTimestamp);
            recordMetrics(httpCodeTimingEvent);
            return invalidResponse;
        }

        requestLogger.info(getTag(), "Request successful. Sending response" + org.a.a.a.c.d_2.OK);
        org.a.a.a.c.c_2 httpResponse = buildMessageResponse(org.a.a.a.c.d_2.OK, "OK");

        HttpCodeTimingEvent httpCodeTimingEvent =
                new HttpCodeTimingEvent(httpResponse.c().b(),
                        System.currentTimeMillis() - startTimestamp);
        recordMetrics(httpCodeTimingEvent);
        return httpResponse;
    }
}
