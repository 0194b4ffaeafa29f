/*
 * Builds a fresh VersionRequest on every GET from appVersionProvider.getVersion() and the
 * ro.build.version.name system property, then serializes it with gson. Unlike the other handlers
 * here, it takes no start time and records no metrics.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.remote.api.model.VersionRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.AppVersionProvider;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

import java.util.Map;

/**
 * GET-only handler that reads nothing from the request. It replies OK with the app version from
 * appVersionProvider and the OS version name.
 */
public class VersionHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(VersionHandler.class.getSimpleName());

    Gson gson;
    AppVersionProvider appVersionProvider;

    public VersionHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Passes "" as the fallback value for when the property is not available.
     */
    private String getVersionName() {
        return TurnstileUtils.getSystemProperty("ro.build.version.name", "");
    }

    @Override public Response get(UriResource resource, Map<String, String> urlParams,
            IHTTPSession session) {
        super.get(resource, urlParams, session);
        VersionRequest request = new VersionRequest().withAppVersion(appVersionProvider.getVersion())
                                                     .withOsVersion(getVersionName());
        String jsonResponse = gson.toJson(request);
        // Status OK is passed directly rather than through setStatus, as the other GET handlers
        // do.
        return NanoHTTPD.newFixedLengthResponse(Status.OK, HttpResponses.contentType(), jsonResponse);
    }
}
