package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.SigningInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the value from module.provideSigningHttpClient. A SigningInterceptor is requested from
 * its provider on every get.
 */
public final class SecurityProviderFactory implements Factory<b.x> {
  private final AppModule2 module;

  private final Provider<SigningInterceptor> securityClientProvider;

  public SecurityProviderFactory(
      AppModule2 module, Provider<SigningInterceptor> securityClientProvider) {
    this.module = module;
    this.securityClientProvider = securityClientProvider;
  }

  @Override
  public b.x get() {
    return provideSecurityService();
  }

  public static Factory<b.x> create(
      AppModule2 module, Provider<SigningInterceptor> securityClientProvider) {
    return new SecurityProviderFactory(module, securityClientProvider);
  }

  public b.x provideSecurityService() {
    // The interceptor is resolved before the module call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSigningHttpClient(securityClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
