package com.amazon.tv.turnstile.handlers;

import java.util.Map;

import com.amazon.remote.model.AppInfoList;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.setters.AppListReader;
import com.amazon.tv.turnstile.telemetry.minerva.events.HttpStatusDelayEvent;
import com.google.gson.Gson;

import org.a.a.a.c.c_2;
import org.a.a.a.c.d_2;
import org.a.b.a_2.i;

public class DeviceInfoHandler extends RequestHandler {

    AppListReader deviceInfoSource;

    Gson gson;

    public DeviceInfoHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public c_2 b(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        c_2 response;
        long startTime = System.currentTimeMillis();
        super.b(httpRequest, routeMatch, session);
        d_2 status = d_2.OK;
        setStatus(status);

        AppInfoList appInfoList = deviceInfoSource.readAll();
        response = c_2.a(getStatus(),
                                   HttpResponses.contentType(),
                                   gson.toJson(appInfoList));

        recordMetrics(new HttpStatusDelayEvent(response.c().b(), System.currentTimeMillis() - startTime));
        return response;
    }

}
