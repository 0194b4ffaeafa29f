package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppShortcutReader through AppModule.createDeviceStore from the Context and a
 * RequestLogger. The field named deviceStoreProvider supplies that logger.
 */
public final class EventBusFactory implements Factory<AppShortcutReader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> deviceStoreProvider;

  public EventBusFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceStoreProvider = deviceStoreProvider;
  }

  @Override
  public AppShortcutReader get() {
    return provideEventBus();
  }

  public static Factory<AppShortcutReader> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider) {
    return new EventBusFactory(module, contextProvider, deviceStoreProvider);
  }

  public AppShortcutReader provideEventBus() {
    // The Context is resolved before the logger, both when get is called. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.createDeviceStore(contextProvider.get(), deviceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
