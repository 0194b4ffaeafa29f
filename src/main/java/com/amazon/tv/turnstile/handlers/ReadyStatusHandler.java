package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;

import java.util.Map;

import org.a.a.a.c.c_2;
import org.a.a.a.c.d_2;
import org.a.b.a_2.i;

public class ReadyStatusHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(ReadyStatusHandler.class.getSimpleName());

    RouteProvider settingsStore;

    VolumeController deviceInfo;

    RemoteRinger readinessChecker;

    DeviceControlHandler networkState;

    Gson gson;

    public ReadyStatusHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public c_2 a(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        super.a(httpRequest, routeMatch, session);

        String responseMessage;
        d_2 responseCode;

        if (!readinessChecker.ringRemotes()) {
            responseCode = d_2.INTERNAL_ERROR;
            responseMessage = "Error in performing the operation on the Fire TV.";
        } else {
            responseCode = d_2.OK;
            responseMessage = "OK";
        }

        return buildMessageResponse(responseCode, responseMessage);
    }
}
