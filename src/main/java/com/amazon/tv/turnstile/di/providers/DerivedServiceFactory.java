package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Each get first resolves the dependency from serviceProvider, then passes it to
 * module.provideAcmPcaService.
 */
public final class DerivedServiceFactory implements Factory<Retrofit> {
  private final AppModule2 module;

  private final Provider<OkHttpClient> serviceProvider;

  public DerivedServiceFactory(
      AppModule2 module, Provider<OkHttpClient> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Retrofit get() {
    return provideDerivedService();
  }

  public static Factory<Retrofit> create(
      AppModule2 module, Provider<OkHttpClient> serviceProvider) {
    return new DerivedServiceFactory(module, serviceProvider);
  }

  public Retrofit provideDerivedService() {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAcmPcaService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
