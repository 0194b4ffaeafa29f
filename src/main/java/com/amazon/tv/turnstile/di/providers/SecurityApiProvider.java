package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.AcmPcaService;

import retrofit2.Retrofit;

/**
 * Factory for AcmPcaService, made by AppModule2.provideSigningService from whatever Retrofit the
 * injected provider returns.
 */
public final class SecurityApiProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  private final javax.inject.Provider<Retrofit> apiConfigProvider;

  public SecurityApiProvider(AppModule2 appModule, javax.inject.Provider<Retrofit> apiConfigProvider) {
    this.appModule = appModule;
    this.apiConfigProvider = apiConfigProvider;
  }

  public static dagger.internal.Factory<AcmPcaService> create(AppModule2 appModule,
      javax.inject.Provider<Retrofit> apiConfigProvider) {
    return new SecurityApiProvider(appModule, apiConfigProvider);
  }

  /**
   * Fetches the Retrofit on every call and creates the service again. A null result throws
   * NullPointerException.
   */
  public AcmPcaService provideSigningService() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideSigningService(apiConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideSigningService();
  }
}
