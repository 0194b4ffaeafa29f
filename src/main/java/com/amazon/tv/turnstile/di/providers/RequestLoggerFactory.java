/*
 * Supplies RequestLogger objects to Dagger; get and provideRequestLogger return the same thing,
 * since get only forwards to it.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RequestLogger from AppModule.createRequestLogger on every get. A null result throws
 * NullPointerException.
 */
public final class RequestLoggerFactory implements Factory<RequestLogger> {
  /**
   * Set once in the constructor; the factory keeps no other state and caches nothing.
   */
  private final AppModule module;

  public RequestLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestLogger get() {
    return provideRequestLogger();
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<RequestLogger> create(AppModule module) {
    return new RequestLoggerFactory(module);
  }

  public RequestLogger provideRequestLogger() {
    return Preconditions.checkNotNull(module.createRequestLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
