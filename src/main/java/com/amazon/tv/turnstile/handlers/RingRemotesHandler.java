/*
 * Answers POST by asking RemoteRinger to ring the remotes and turning its boolean result into a
 * message response: OK when true, INTERNAL_ERROR with an error text when false.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.router.RouterNanoHTTPD.UriResource;

public class RingRemotesHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(RingRemotesHandler.class.getSimpleName());

    RouteProvider routeProvider;

    VolumeController volumeController;

    RemoteRinger remoteRinger;

    DeviceControlHandler deviceControlHandler;

    Gson gson;

    public RingRemotesHandler() {
        // The registry fills the injected fields here; post() reads remoteRinger without a null
        // check.
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public Response post(UriResource uriResource, Map<String, String> routeMatch, IHTTPSession session) {
        // Base-class handling runs first and its returned response is discarded; only the response
        // built below is sent.
        super.post(uriResource, routeMatch, session);

        String responseMessage;
        Status responseCode;

        // The request waits for ringRemotes to return; an exception from it leaves post without
        // reaching buildMessageResponse.
        if (!remoteRinger.ringRemotes()) {
            responseCode = Status.INTERNAL_ERROR;
            responseMessage = "Error in performing the operation on the Fire TV.";
        } else {
            responseCode = Status.OK;
            responseMessage = "OK";
        }

        return buildMessageResponse(responseCode, responseMessage);
    }
}
