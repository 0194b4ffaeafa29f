package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.routing.AuthorizationRoute;

/**
 * Factory for AuthorizationRoute from AppModule2.provideCryptoHelper. Every get() yields a new AuthorizationRoute
 * with its own Router.
 */
public final class CacheProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public CacheProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<AuthorizationRoute> create(AppModule2 appModule) {
    return new CacheProvider(appModule);
  }

  public AuthorizationRoute provideCache() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCryptoHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCache();
  }
}
