/*
 * Supplies an AppVersionProvider on demand. The constructor and create store AppModule plus
 * providers for Context and RequestLogger, and get() routes through provideAppVersionProvider, so
 * the injected path and a direct call share one null check. Both providers are asked again on
 * every call and no result is kept, so repeated get() calls yield whatever the module builds each
 * time.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.remote.AppVersionProvider;
import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppVersionProvider through AppModule.createAppVersionProvider from the Context and a
 * RequestLogger. The field named requestLoggerProvider supplies that logger.
 */
public final class AppVersionProviderFactory implements Factory<AppVersionProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> requestLoggerProvider;

  public AppVersionProviderFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestLoggerProvider = requestLoggerProvider;
  }

  @Override
  public AppVersionProvider get() {
    return provideAppVersionProvider();
  }

  public static Factory<AppVersionProvider> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider) {
    return new AppVersionProviderFactory(module, contextProvider, requestLoggerProvider);
  }

  /**
   * The Context is taken before the RequestLogger, because arguments are evaluated left to right.
   * A null result throws NullPointerException with the given message.
   */
  public AppVersionProvider provideAppVersionProvider() {
    return Preconditions.checkNotNull(module.createAppVersionProvider(contextProvider.get(), requestLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
