package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CredentialsService;

import retrofit2.Retrofit;

/**
 * Factory for CredentialsService, made by ApplicationModule.provideCredentialsService from the Retrofit that
 * retrofitProvider returns.
 */
public final class RoleServiceProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public RoleServiceProvider(ApplicationModule appModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.appModule = appModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<CredentialsService> create(ApplicationModule appModule,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RoleServiceProvider(appModule, retrofitProvider);
  }

  /**
   * Fetches the Retrofit on every call, so the Retrofit bound to retrofitProvider decides which host
   * the service calls. Null throws NullPointerException.
   */
  public CredentialsService provideCredentialsService() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCredentialsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCredentialsService();
  }
}
