package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.setters.AppListReader;
import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppListReader through AppModule.createSessionStore from the Context and a
 * RequestLogger. The field named deviceStoreProvider supplies that logger.
 */
public final class EventFactory implements Factory<AppListReader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> deviceStoreProvider;

  public EventFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceStoreProvider = deviceStoreProvider;
  }

  @Override
  public AppListReader get() {
    return provideEvent();
  }

  public static Factory<AppListReader> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider) {
    return new EventFactory(module, contextProvider, deviceStoreProvider);
  }

  public AppListReader provideEvent() {
    // The Context is resolved before the logger, both when get is called. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.createSessionStore(contextProvider.get(), deviceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
