package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.RequestSigner;

/**
 * Factory for RequestSigner from AppModule2.provideSecurityStore. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class SecurityStoreProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public SecurityStoreProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<RequestSigner> create(AppModule2 appModule) {
    return new SecurityStoreProvider(appModule);
  }

  public RequestSigner provideSecurityStore() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideSecurityStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideSecurityStore();
  }
}
