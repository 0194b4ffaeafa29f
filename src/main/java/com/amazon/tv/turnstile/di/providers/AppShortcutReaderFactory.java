/*
 * Supplies an AppShortcutReader for dependency injection. The static create and the constructor
 * only store the AppModule and the two providers, and every get() delegates to
 * provideAppShortcutReader, which reads both providers and calls the module. The factory keeps no
 * instance between calls, so sharing a reader depends on how the module and the providers are
 * scoped.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppShortcutReader through AppModule.createAppShortcutReader from the Context and a
 * RequestLogger. The field named requestLoggerProvider supplies that logger.
 */
public final class AppShortcutReaderFactory implements Factory<AppShortcutReader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> requestLoggerProvider;

  public AppShortcutReaderFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestLoggerProvider = requestLoggerProvider;
  }

  @Override
  public AppShortcutReader get() {
    return provideAppShortcutReader();
  }

  public static Factory<AppShortcutReader> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider) {
    return new AppShortcutReaderFactory(module, contextProvider, requestLoggerProvider);
  }

  /**
   * A null from createAppShortcutReader is not returned: it is rejected with a
   * NullPointerException carrying the message.
   */
  public AppShortcutReader provideAppShortcutReader() {
    return Preconditions.checkNotNull(module.createAppShortcutReader(contextProvider.get(), requestLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
