/*
 * Shuts the server down after an unrecoverable error: it logs, records a ServerDeadEvent carrying
 * the error type, then stops RseService through the context. The logger, bus and context fields
 * are filled by the registry in the constructor.
 */
package com.amazon.tv.turnstile.remote;

import android.content.Context;
import android.content.Intent;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.server.RseService;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.ServerDeadEvent;

public class ErrorHandler {
  private static final String tag =
      TurnstileUtils.createLogTag(ErrorHandler.class.getSimpleName());

  MetricRecorder bus;
  RequestLogger logger;
  public Context context;

  public ErrorHandler() {
    TurnstileRegistry.instance.inject(this);
  }

  /*
  Turn off the server in case of unrecoverable error.
   */
  public void handleUnrecoverableError(final String tag, final int errorType) {
    // The caller's tag is the log tag; this class's own tag is prefixed to the message text.
    logger.error(tag, ErrorHandler.tag + " Unrecoverable error encountered");
    bus.record(new ServerDeadEvent(errorType, 1));
    context.stopService(new Intent(context, RseService.class));
  }
}
