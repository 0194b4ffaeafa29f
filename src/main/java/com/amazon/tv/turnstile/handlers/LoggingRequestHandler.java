package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.RequestHeaders;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.google.common.annotations.VisibleForTesting;

import java.util.Map;

// Logs every incoming request and answers it with an empty OK response.
public class LoggingRequestHandler extends RequestHandler {
    /**
     * Tag shared by every log line this handler writes.
     */
    private static final String logTag = TurnstileUtils.createLogTag(LoggingRequestHandler.class.getSimpleName());

    /**
     * Each handler calls its superclass first, then logs, then answers OK with a null body
     * whatever the superclass returned.
     */
    @Override
    public org.a.a.a.c.c_2 handleUri(String str, org.a.b.a_2.i httpMethod, Map<String, String> map, org.a.a.a.c_2 httpSession) {
        super.handleUri(str, httpMethod, map, httpSession);
        logRequest(httpSession);
        return org.a.a.a.c.c_2.a(org.a.a.a.c.d_2.OK, HttpResponses.contentType(), (String) null);
    }

    @Override
    public org.a.a.a.c.c_2 handleGet(org.a.b.a_2.i httpMethod, Map<String, String> map, org.a.a.a.c_2 httpSession) {
        super.handleGet(httpMethod, map, httpSession);
        logRequest(httpSession);
        return org.a.a.a.c.c_2.a(org.a.a.a.c.d_2.OK, HttpResponses.contentType(), (String) null);
    }

    /**
     * ensureRequestId runs only when hasRequestId reports none, so an id already on the session is
     * left as it is.
     */
    @VisibleForTesting
    void logRequest(org.a.a.a.c_2 httpSession) {
        if (!RequestHeaders.hasRequestId(httpSession)) {
            RequestHeaders.ensureRequestId(httpSession);
        }
        // Logging happens after the request id step, so the id is in place by the time the line is
        // written.
        DebugLog.debug(logTag, String.format("%s request received", httpSession.d()));
    }

    @Override
    public org.a.a.a.c.c_2 handlePost(org.a.b.a_2.i httpMethod, Map<String, String> map, org.a.a.a.c_2 httpSession) {
        super.handlePost(httpMethod, map, httpSession);
        logRequest(httpSession);
        return org.a.a.a.c.c_2.a(org.a.a.a.c.d_2.OK, HttpResponses.contentType(), (String) null);
    }

    @Override
    public org.a.a.a.c.c_2 handlePut(org.a.b.a_2.i httpMethod, Map<String, String> map, org.a.a.a.c_2 httpSession) {
        super.handlePut(httpMethod, map, httpSession);
        logRequest(httpSession);
        return org.a.a.a.c.c_2.a(org.a.a.a.c.d_2.OK, HttpResponses.contentType(), (String) null);
    }

    @Override
    public org.a.a.a.c.c_2 handleDelete(org.a.b.a_2.i httpMethod, Map<String, String> map, org.a.a.a.c_2 httpSession) {
        super.handleDelete(httpMethod, map, httpSession);
        logRequest(httpSession);
        return org.a.a.a.c.c_2.a(org.a.a.a.c.d_2.OK, HttpResponses.contentType(), (String) null);
    }
}
