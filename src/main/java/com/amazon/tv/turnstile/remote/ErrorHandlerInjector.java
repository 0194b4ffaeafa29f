/*
 * Static setters that write ErrorHandler's package-private context, logger and bus fields from
 * outside the instance, one field per method.
 */
package com.amazon.tv.turnstile.remote;

import android.content.Context;

import com.amazon.tv.turnstile.event.MetricRecorder;

public final class ErrorHandlerInjector {
  public static void setContext(ErrorHandler target, Context context) {
    target.context = context;
  }

  public static void setLogger(ErrorHandler target, RequestLogger logger) {
    target.logger = logger;
  }

  public static void setBus(ErrorHandler target, MetricRecorder bus) {
    target.bus = bus;
  }
}
