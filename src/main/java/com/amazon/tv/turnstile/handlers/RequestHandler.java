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

import org.a.a.a.c.c_2;
import org.a.a.a.c.d_2;
import org.a.b.a_2.i;
import org.a.b.a_2.j;

public class RequestHandler implements j {

    private d_2 status;

    RequestLogger requestLogger;
    MetricRecorder metricsSink;

    protected List<KeyValue> pendingMetrics = new ArrayList<>();

    public RequestHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public c_2 a(String str, i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(d_2.METHOD_NOT_ALLOWED);
    }

    @Override
    public c_2 a(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(d_2.METHOD_NOT_ALLOWED);
    }

    @Override
    public c_2 b(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(d_2.METHOD_NOT_ALLOWED);
    }

    @Override
    public c_2 c(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(d_2.METHOD_NOT_ALLOWED);
    }

    @Override
    public c_2 d(i httpRequest, Map<String, String> routeMatch, org.a.a.a.c_2 session) {
        requestLogger.setRequestContext(session);
        return buildStatusResponse(d_2.METHOD_NOT_ALLOWED);
    }

    protected c_2 buildStatusResponse(@NonNull d_2 status) {
        setStatus(status);
        return c_2.a(status, HttpResponses.contentType(), HttpResponses.methodNotAllowed());
    }

    protected c_2 buildMessageResponse(@NonNull d_2 status, @NonNull String responseString) {
        setStatus(status);
        return c_2.a(status, HttpResponses.contentType(), HttpResponses.jsonDescription(responseString));
    }

    protected void recordMetrics(BaseMetricEvent event) {
        metricsSink.record(event);
    }

    public void setStatus(d_2 status) {
        this.status = status;
    }

    public d_2 getStatus() {
        return this.status;
    }
}
