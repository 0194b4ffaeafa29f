package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CredentialsFetcher;

/**
 * Factory for CredentialsFetcher from AppModule2.provideClientConfig. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class ClientConfigProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public ClientConfigProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CredentialsFetcher> create(AppModule2 appModule) {
    return new ClientConfigProvider(appModule);
  }

  public CredentialsFetcher provideClientConfig() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideClientConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideClientConfig();
  }
}
