/*
 * Static setters that assign NextSyncTimeStore's package-private context and logger, which it
 * needs to locate its cache file and report errors.
 */
package com.amazon.tv.turnstile.config;

import android.content.Context;

import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Injection dispatcher class for {@link NextSyncTimeStore}
 */
public final class NextSyncTimeStoreInjector {
  public static void injectContext(NextSyncTimeStore target, Context androidContext) {
    target.context = androidContext;
  }

  public static void injectLogger(NextSyncTimeStore target, RequestLogger logger) {
    target.logger = logger;
  }
}
