/*
 * Wraps ApplicationModule.provideErrorHandler as a Dagger Factory so the graph can request an
 * ErrorHandler on demand.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.remote.ErrorHandler;

/**
 * Factory for ErrorHandler from ApplicationModule.provideErrorHandler. Each get() builds a new instance and
 * rejects null with NullPointerException.
 */
public final class ErrorHandlerProvider implements dagger.internal.Factory
{
  /**
   * Set once in the constructor and never reassigned.
   */
  private final ApplicationModule appModule;

  public ErrorHandlerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Typed static entry point that returns a Factory<ErrorHandler> behaving the same as a
   * constructed provider.
   */
  public static dagger.internal.Factory<ErrorHandler> create(ApplicationModule appModule) {
    return new ErrorHandlerProvider(appModule);
  }

  public ErrorHandler provideErrorHandler() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideErrorHandler();
  }
}
