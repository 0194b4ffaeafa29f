/*
 * Hands Dagger an AppListReader on demand. The constructor or create stores the module and two
 * providers, and each get() goes through provideAppListReader, which pulls a Context and a
 * RequestLogger and passes them to the module. Nothing is cached here, so how often a reader is
 * built is up to the providers and the module.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.setters.AppListReader;
import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppListReader through AppModule.createAppListReader from the Context and a
 * RequestLogger. The field named requestLoggerProvider supplies that logger.
 */
public final class AppListReaderFactory implements Factory<AppListReader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> requestLoggerProvider;

  public AppListReaderFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestLoggerProvider = requestLoggerProvider;
  }

  @Override
  public AppListReader get() {
    return provideAppListReader();
  }

  public static Factory<AppListReader> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider) {
    return new AppListReaderFactory(module, contextProvider, requestLoggerProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the Context is fetched before the
   * RequestLogger. A null reader from the module becomes a NullPointerException carrying the
   * message.
   */
  public AppListReader provideAppListReader() {
    return Preconditions.checkNotNull(module.createAppListReader(contextProvider.get(), requestLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
