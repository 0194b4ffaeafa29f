/*
 * Supplies RouteProvider objects to Dagger by forwarding get to provideRouteProvider, which calls
 * AppModule.createRouteProvider.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.routes.RouteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteProviderFactory implements Factory<RouteProvider> {
  /**
   * The only field; final, so the factory always delegates to the module it was built with.
   */
  private final AppModule module;

  public RouteProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RouteProvider get() {
    return provideRouteProvider();
  }

  /**
   * Static shortcut returning a new factory over the module.
   */
  public static Factory<RouteProvider> create(AppModule module) {
    return new RouteProviderFactory(module);
  }

  /**
   * The RouteProvider comes from AppModule.createRouteProvider on each get. A null result throws
   * NullPointerException.
   */
  public RouteProvider provideRouteProvider() {
    return Preconditions.checkNotNull(module.createRouteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
