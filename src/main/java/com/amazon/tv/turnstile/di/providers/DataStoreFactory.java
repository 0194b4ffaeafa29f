package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.tv.turnstile.remote.AppVersionProvider;
import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AppVersionProvider through AppModule.createPreferenceStore from the Context and a
 * RequestLogger. The field named deviceStoreProvider supplies that logger.
 */
public final class DataStoreFactory implements Factory<AppVersionProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> deviceStoreProvider;

  public DataStoreFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceStoreProvider = deviceStoreProvider;
  }

  @Override
  public AppVersionProvider get() {
    return provideDataStore();
  }

  public static Factory<AppVersionProvider> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider) {
    return new DataStoreFactory(module, contextProvider, deviceStoreProvider);
  }

  public AppVersionProvider provideDataStore() {
    // The Context is resolved before the logger, both when get is called. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.createPreferenceStore(contextProvider.get(), deviceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
