package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CertificateIssuer;

/**
 * Factory for CertificateIssuer from AppModule2.provideTokenPolicy. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class TokenPolicyProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public TokenPolicyProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CertificateIssuer> create(AppModule2 appModule) {
    return new TokenPolicyProvider(appModule);
  }

  public CertificateIssuer provideTokenPolicy() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideTokenPolicy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideTokenPolicy();
  }
}
