package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.routing.MediaRoute;

/**
 * Factory for MediaRoute from AppModule2.provideCryptoHelper. Every get() yields a new MediaRoute
 * with its own Router.
 */
public final class CacheProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public CacheProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<MediaRoute> create(AppModule2 appModule) {
    return new CacheProvider(appModule);
  }

  public MediaRoute provideCache() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCryptoHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCache();
  }
}
