/*
 * Answers a request on a version-check route by comparing the API version in the request path with
 * the version that the injected route provider supports. Each HTTP method override first lets the
 * base class record the request context. It then calls validateApiVersion, which sets the
 * handler's status as a side effect and returns a body, and builds the response from that status
 * and body. A supported version gives OK with an empty body. A missing or unsupported version
 * gives NOT_FOUND with a JSON object holding a description.
 */
package com.amazon.tv.turnstile.handlers;

import com.google.common.annotations.VisibleForTesting;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiVersionHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(ApiVersionHandler.class.getSimpleName());

    /**
     * Assigned through ApiVersionHandlerInjector. validateApiVersion calls getVersion on it for
     * every request, so it has to be set before the first request arrives.
     */
    RouteProvider versionProvider;

    public ApiVersionHandler() {
        // The base constructor has already injected the logger and metrics sink. This call fills
        // versionProvider.
        TurnstileRegistry.getInstance().inject(this);
    }

    @VisibleForTesting
    String validateApiVersion(IHTTPSession session) {
        Status responseCode;
        String description;

        String requestUri = session.getUri();
        String requestedVersion = TurnstileUtils.extractVersion(requestUri);
        String supportedVersion = versionProvider.getVersion();

        // An empty extraction means the path carried no usable version. Testing it first keeps an
        // empty value away from isVersionInRange.
        if (requestedVersion.isEmpty()) {
            responseCode = Status.NOT_FOUND;
            description = "API version is missing or invalid. Please provide the right API version";
        } else if (TurnstileUtils.isVersionInRange(requestedVersion, supportedVersion)) {
            setStatus(Status.OK);
            return "";
        } else {
            responseCode = Status.NOT_FOUND;
            description = "API version not supported";
        }
        // if we made it here, negotiation has failed
        setStatus(responseCode);

        requestLogger.debug(TAG, "version filter response : " + description);
        JSONObject errorObject = new JSONObject();
        // If putOpt throws, the error is logged and the empty object "{}" is returned, with the
        // NOT_FOUND status already set.
        try {
            errorObject.putOpt("description", description);
        } catch (JSONException e) {
            requestLogger.error(TAG, "exception while creating JSON object for version filter response : " + e);
        }
        return errorObject.toString();
    }

    @Override
    public Response other(String method, UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        // The base call is made only for its request-context logging and its response is
        // discarded. The METHOD_NOT_ALLOWED status it sets is then overwritten by
        // validateApiVersion, and the same holds for every method below.
        super.other(method, uriResource, routeMatch, session);
        String description = validateApiVersion(session);
        return NanoHTTPD.newFixedLengthResponse(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public Response post(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        super.post(uriResource, routeMatch, session);
        String description = validateApiVersion(session);
        return NanoHTTPD.newFixedLengthResponse(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public Response get(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        super.get(uriResource, routeMatch, session);
        String description = validateApiVersion(session);
        return NanoHTTPD.newFixedLengthResponse(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public Response put(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        super.put(uriResource, routeMatch, session);
        String description = validateApiVersion(session);
        return NanoHTTPD.newFixedLengthResponse(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public Response delete(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        super.delete(uriResource, routeMatch, session);
        String description = validateApiVersion(session);
        return NanoHTTPD.newFixedLengthResponse(getStatus(), HttpResponses.contentType(), description);
    }
}
