package com.amazon.tv.turnstile.handlers;

import com.google.common.annotations.VisibleForTesting;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.util.Map;

import org.a.a.a.c.c_2;
import org.a.a.a.c.d_2;
import org.a.b.a_2.i;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiVersionHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(ApiVersionHandler.class.getSimpleName());

    RouteProvider versionProvider;

    public ApiVersionHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @VisibleForTesting
    String validateApiVersion(org.a.a.a.c_2 session) {
        d_2 responseCode;
        String description;

        Map parameters = session.f();
        String requestedVersion = TurnstileUtils.extractVersion(parameters);
        String supportedVersion = versionProvider.getVersion();

        if (requestedVersion.isEmpty()) {
            responseCode = d_2.NOT_FOUND;
            description = "API version is missing or invalid. Please provide the right API version";
        } else if (TurnstileUtils.isVersionInRange(requestedVersion, supportedVersion)) {
            setStatus(d_2.OK);
            return "";
        } else {
            responseCode = d_2.NOT_FOUND;
            description = "API version not supported";
        }
        // if we made it here, negotiation has failed
        setStatus(responseCode);

        requestLogger.debug(TAG, "version filter response : " + description);
        JSONObject errorObject = new JSONObject();
        try {
            errorObject.putOpt("description", description);
        } catch (JSONException e) {
            requestLogger.error(TAG, "exception while creating JSON object for version filter response : " + e);
        }
        return errorObject.toString();
    }

    @Override
    public c_2 a(String uri, i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        super.a(uri, httpRequest, routeMatch, session);
        String description = validateApiVersion(session);
        return c_2.a(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public c_2 a(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        super.a(httpRequest, routeMatch, session);
        String description = validateApiVersion(session);
        return c_2.a(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public c_2 b(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        super.b(httpRequest, routeMatch, session);
        String description = validateApiVersion(session);
        return c_2.a(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public c_2 c(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        super.c(httpRequest, routeMatch, session);
        String description = validateApiVersion(session);
        return c_2.a(getStatus(), HttpResponses.contentType(), description);
    }

    @Override
    public c_2 d(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        super.d(httpRequest, routeMatch, session);
        String description = validateApiVersion(session);
        return c_2.a(getStatus(), HttpResponses.contentType(), description);
    }
}
