package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.routing.MediaRoute;

/**
 * Factory for MediaRoute from ApplicationModule.provideMediaRoute. Every get() yields a new MediaRoute
 * with its own Router.
 */
public final class MediaRouteProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public MediaRouteProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<MediaRoute> create(ApplicationModule appModule) {
    return new MediaRouteProvider(appModule);
  }

  public MediaRoute provideMediaRoute() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideMediaRoute(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideMediaRoute();
  }
}
