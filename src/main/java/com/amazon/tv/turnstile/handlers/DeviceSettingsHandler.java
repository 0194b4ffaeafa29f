package com.amazon.tv.turnstile.handlers;

import java.util.Map;

import com.amazon.remote.model.AppInfoList;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpStatusRoundTripEvent;
import com.google.gson.Gson;

import org.a.a.a.c.c_2;
import org.a.a.a.c.d_2;
import org.a.b.a_2.i;

public class DeviceSettingsHandler extends RequestHandler {

    AppShortcutReader deviceSettingsSource;

    Gson gson;

    public DeviceSettingsHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public c_2 b(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        c_2 response;
        long startTime = System.currentTimeMillis();
        super.b(httpRequest, routeMatch, session);
        d_2 status = d_2.OK;
        setStatus(status);

        AppInfoList appInfoList = deviceSettingsSource.readAll();
        response = c_2.a(getStatus(),
                                   HttpResponses.contentType(),
                                   gson.toJson(appInfoList));

        recordMetrics(new HttpStatusRoundTripEvent(response.c().b(), System.currentTimeMillis() - startTime));
        return response;
    }
}
