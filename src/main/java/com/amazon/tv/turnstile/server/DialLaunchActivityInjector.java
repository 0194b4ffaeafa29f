/*
 * Lets the injection code set DialLaunchActivity's package-private logger field from outside the
 * activity.
 */
package com.amazon.tv.turnstile.server;

import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Sets DialLaunchActivity's injected fields.
 */
public final class DialLaunchActivityInjector {
  public static void setLogger(DialLaunchActivity receiver, RequestLogger logger) {
    receiver.logger = logger;
  }
}
