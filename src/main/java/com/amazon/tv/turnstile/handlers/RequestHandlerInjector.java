/*
 * Assigns the request logger and metric recorder that each RequestHandler uses. Both must be set
 * before a request reaches the method handlers or recordMetrics.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.event.MetricRecorder;

public final class RequestHandlerInjector {

    public static void injectRequestLogger(final RequestHandler target, final RequestLogger value) {
        target.requestLogger = value;
    }

    public static void injectMetricsSink(final RequestHandler target, final MetricRecorder value) {
        target.metricsSink = value;
    }

}
