/*
 * Supplies an OkHttpClient that the module builds around a SigningInterceptor taken from its
 * provider. get, create and provideSigningHttpClient all lead to that one module call, and each
 * get asks the provider and the module again.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.SigningInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SigningHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<SigningInterceptor> signingInterceptorProvider;

  /**
   * Only stores both; the provider is not asked for a value until provideSigningHttpClient runs.
   */
  public SigningHttpClientFactory(
      ApplicationModule module, Provider<SigningInterceptor> signingInterceptorProvider) {
    this.module = module;
    this.signingInterceptorProvider = signingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSigningHttpClient();
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module, Provider<SigningInterceptor> signingInterceptorProvider) {
    return new SigningHttpClientFactory(module, signingInterceptorProvider);
  }

  public OkHttpClient provideSigningHttpClient() {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(module.provideSigningHttpClient(signingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
