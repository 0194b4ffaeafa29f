package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get first resolves the dependency from serviceProvider, then passes it to
 * module.provideTurnstileService.
 */
public final class DerivedServiceFactory implements Factory<d.s> {
  private final AppModule2 module;

  private final Provider<b.x> serviceProvider;

  public DerivedServiceFactory(
      AppModule2 module, Provider<b.x> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public d.s get() {
    return provideDerivedService();
  }

  public static Factory<d.s> create(
      AppModule2 module, Provider<b.x> serviceProvider) {
    return new DerivedServiceFactory(module, serviceProvider);
  }

  public d.s provideDerivedService() {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTurnstileService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
