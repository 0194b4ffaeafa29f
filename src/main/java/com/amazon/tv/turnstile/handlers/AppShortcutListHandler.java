/*
 * Answers GET with the shortcut entries from AppShortcutReader.readAll, serialised as an
 * AppInfoList to JSON with status OK, and records an HttpStatusRoundTripEvent holding the response
 * status and the elapsed time.
 */
package com.amazon.tv.turnstile.handlers;

import java.util.Map;

import com.amazon.remote.model.AppInfoList;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpStatusRoundTripEvent;
import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

public class AppShortcutListHandler extends RequestHandler {

    AppShortcutReader appShortcutReader;

    Gson gson;

    public AppShortcutListHandler() {
        // Injection happens here, before any request, and get() uses appShortcutReader and gson
        // without checking them for null.
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public Response get(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        Response response;
        long startTime = System.currentTimeMillis();
        super.get(uriResource, routeMatch, session);
        setStatus(Status.OK);

        AppInfoList appInfoList = appShortcutReader.readAll();
        response = NanoHTTPD.newFixedLengthResponse(getStatus(),
                                   HttpResponses.contentType(),
                                   gson.toJson(appInfoList));

        // Elapsed milliseconds cover super.get, readAll and serialisation but not sending; e.g.
        // start 5000 and end 5015 record 15.
        recordMetrics(new HttpStatusRoundTripEvent(response.getStatus().getRequestStatus(), System.currentTimeMillis() - startTime));
        return response;
    }
}
