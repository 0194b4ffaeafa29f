package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CredentialsService;

import retrofit2.Retrofit;

/**
 * Factory for CredentialsService, made by AppModule2.provideRoleService from the Retrofit that
 * tokenProvider returns.
 */
public final class RoleServiceProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  private final javax.inject.Provider<Retrofit> tokenProvider;

  public RoleServiceProvider(AppModule2 appModule, javax.inject.Provider<Retrofit> tokenProvider) {
    this.appModule = appModule;
    this.tokenProvider = tokenProvider;
  }

  public static dagger.internal.Factory<CredentialsService> create(AppModule2 appModule,
      javax.inject.Provider<Retrofit> tokenProvider) {
    return new RoleServiceProvider(appModule, tokenProvider);
  }

  /**
   * Fetches the Retrofit on every call, so the Retrofit bound to tokenProvider decides which host
   * the service calls. Null throws NullPointerException.
   */
  public CredentialsService provideRoleService() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideRoleService(tokenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideRoleService();
  }
}
