package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.routes.RouteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionFactory implements Factory<RouteProvider> {
  private final AppModule module;

  public ActionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RouteProvider get() {
    return provideAction();
  }

  public static Factory<RouteProvider> create(AppModule module) {
    return new ActionFactory(module);
  }

  /**
   * The RouteProvider comes from AppModule.createAnalyticsSink on each get. A null result throws
   * NullPointerException.
   */
  public RouteProvider provideAction() {
    return Preconditions.checkNotNull(module.createAnalyticsSink(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
