package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.SigningInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the value from module.provideSigningHttpClient. A SigningInterceptor is requested from
 * its provider on every get.
 */
public final class SecurityProviderFactory implements Factory<OkHttpClient> {
  private final AppModule2 module;

  private final Provider<SigningInterceptor> securityClientProvider;

  public SecurityProviderFactory(
      AppModule2 module, Provider<SigningInterceptor> securityClientProvider) {
    this.module = module;
    this.securityClientProvider = securityClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSecurityService();
  }

  public static Factory<OkHttpClient> create(
      AppModule2 module, Provider<SigningInterceptor> securityClientProvider) {
    return new SecurityProviderFactory(module, securityClientProvider);
  }

  public OkHttpClient provideSecurityService() {
    // The interceptor is resolved before the module call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSigningHttpClient(securityClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
