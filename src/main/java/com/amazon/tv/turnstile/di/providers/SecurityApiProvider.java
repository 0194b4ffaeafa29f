/*
 * Adapts ApplicationModule.provideAcmPcaService to a Dagger factory. Each get fetches a Retrofit
 * from the injected provider, passes it to the module and returns the resulting service, and it
 * fails with NullPointerException if the module returns null.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.AcmPcaService;

import retrofit2.Retrofit;

/**
 * Factory for AcmPcaService, made by ApplicationModule.provideAcmPcaService from whatever Retrofit the
 * injected provider returns.
 */
public final class SecurityApiProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public SecurityApiProvider(ApplicationModule appModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.appModule = appModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<AcmPcaService> create(ApplicationModule appModule,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new SecurityApiProvider(appModule, retrofitProvider);
  }

  /**
   * Nothing is cached, so each call builds a new proxy over a freshly requested Retrofit and
   * follows whatever base URL and client that provider is bound to.
   */
  public AcmPcaService provideAcmPcaService() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideAcmPcaService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideAcmPcaService();
  }
}
