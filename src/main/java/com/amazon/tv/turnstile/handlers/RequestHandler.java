/*
 * Serves as the base responder for the route handlers. Each HTTP method override records the
 * session in the request logger and answers METHOD_NOT_ALLOWED. A subclass overrides only the
 * methods it serves, and calls super first to get the logging context. The helpers build
 * fixed-length responses with the shared content type and store the chosen status on the instance,
 * where getStatus reads it later. recordMetrics hands events to the injected metric recorder.
 */
package com.amazon.tv.turnstile.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.event.KeyValue;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResponder;

public class RequestHandler implements UriResponder {

    /**
     * Holds the status most recently set by a builder or by setStatus on this instance.
     */
    private Status status;

    RequestLogger requestLogger;
    MetricRecorder metricsSink;

    protected List<KeyValue> pendingMetrics = new ArrayList<>();

    public RequestHandler() {
        // Also runs for every subclass, through the implicit super() call, before the subclass's
        // own inject call.
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public Response other(String method, UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(Status.METHOD_NOT_ALLOWED);
    }

    @Override
    public Response post(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(Status.METHOD_NOT_ALLOWED);
    }

    @Override
    public Response get(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(Status.METHOD_NOT_ALLOWED);
    }

    @Override
    public Response put(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(Status.METHOD_NOT_ALLOWED);
    }

    @Override
    public Response delete(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(Status.METHOD_NOT_ALLOWED);
    }

    /**
     * The body comes from methodNotAllowed whatever status is passed in.
     */
    protected Response buildStatusResponse(@NonNull Status status) {
        setStatus(status);
        return NanoHTTPD.newFixedLengthResponse(status, HttpResponses.contentType(), HttpResponses.methodNotAllowed());
    }

    protected Response buildMessageResponse(@NonNull Status status, @NonNull String responseString) {
        setStatus(status);
        return NanoHTTPD.newFixedLengthResponse(status, HttpResponses.contentType(), HttpResponses.jsonDescription(responseString));
    }

    protected void recordMetrics(BaseMetricEvent event) {
        metricsSink.record(event);
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return this.status;
    }
}
