/*
 * Lets the injection code set the public logger field of any ForegroundServiceBase subclass, such
 * as RseService.
 */
package com.amazon.tv.turnstile.server;

import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Sets ForegroundServiceBase's injected fields.
 */
public final class ForegroundServiceInjector {
  public static void setLogger(ForegroundServiceBase receiver, RequestLogger logger) {
    receiver.logger = logger;
  }
}
