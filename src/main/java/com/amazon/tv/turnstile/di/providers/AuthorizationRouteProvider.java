/*
 * Adapts ApplicationModule.provideAuthorizationRoute to Dagger's Factory interface, so the graph
 * can request an AuthorizationRoute through get() without knowing the module.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.routing.AuthorizationRoute;

/**
 * Factory for AuthorizationRoute from ApplicationModule.provideAuthorizationRoute. Every get() yields a new AuthorizationRoute
 * with its own Router.
 */
public final class AuthorizationRouteProvider implements dagger.internal.Factory
{
  /**
   * Held for the provider's lifetime, so every call goes to this same module instance.
   */
  private final ApplicationModule appModule;

  public AuthorizationRouteProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<AuthorizationRoute> create(ApplicationModule appModule) {
    return new AuthorizationRouteProvider(appModule);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null, so get() never
   * hands out null.
   */
  public AuthorizationRoute provideAuthorizationRoute() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideAuthorizationRoute(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideAuthorizationRoute();
  }
}
