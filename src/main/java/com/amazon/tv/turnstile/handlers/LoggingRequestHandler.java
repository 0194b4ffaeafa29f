/*
 * Each of the five NanoHTTPD router hooks follows the same three steps: run the RequestHandler
 * base hook, call logRequest, then return a new OK response no matter what the base hook returned.
 * The other hook covers methods outside GET, POST, PUT and DELETE, so every method gets the same
 * reply. logRequest makes sure the session has a request ID before it writes its debug line.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.RequestHeaders;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.google.common.annotations.VisibleForTesting;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

// Logs every incoming request and answers it with an empty OK response.
public class LoggingRequestHandler extends RequestHandler {
    /**
     * Built once, when the class loads, from the simple name "LoggingRequestHandler".
     */
    private static final String logTag = TurnstileUtils.createLogTag(LoggingRequestHandler.class.getSimpleName());

    @Override
    public Response other(String method, UriResource uriResource, Map<String, String> urlParams, IHTTPSession httpSession) {
        // The Response returned here is ignored; the reply built below replaces it.
        super.other(method, uriResource, urlParams, httpSession);
        logRequest(httpSession);
        return NanoHTTPD.newFixedLengthResponse(Status.OK, HttpResponses.contentType(), null);
    }

    @Override
    public Response get(UriResource uriResource, Map<String, String> urlParams, IHTTPSession httpSession) {
        super.get(uriResource, urlParams, httpSession);
        logRequest(httpSession);
        return NanoHTTPD.newFixedLengthResponse(Status.OK, HttpResponses.contentType(), null);
    }

    /**
     * Package-private rather than private so that tests can call it directly.
     */
    @VisibleForTesting
    void logRequest(IHTTPSession httpSession) {
        // ensureRequestId runs only when hasRequestId is false, and in either case before the
        // debug line is written.
        if (!RequestHeaders.hasRequestId(httpSession)) {
            RequestHeaders.ensureRequestId(httpSession);
        }
        // Logs only the method, e.g. "POST request received"; the path and body are left out.
        requestLogger.debug(logTag, String.format("%s request received", httpSession.getMethod()));
    }

    @Override
    public Response post(UriResource uriResource, Map<String, String> urlParams, IHTTPSession httpSession) {
        super.post(uriResource, urlParams, httpSession);
        logRequest(httpSession);
        return NanoHTTPD.newFixedLengthResponse(Status.OK, HttpResponses.contentType(), null);
    }

    @Override
    public Response put(UriResource uriResource, Map<String, String> urlParams, IHTTPSession httpSession) {
        super.put(uriResource, urlParams, httpSession);
        logRequest(httpSession);
        return NanoHTTPD.newFixedLengthResponse(Status.OK, HttpResponses.contentType(), null);
    }

    @Override
    public Response delete(UriResource uriResource, Map<String, String> urlParams, IHTTPSession httpSession) {
        super.delete(uriResource, urlParams, httpSession);
        logRequest(httpSession);
        return NanoHTTPD.newFixedLengthResponse(Status.OK, HttpResponses.contentType(), null);
    }
}
