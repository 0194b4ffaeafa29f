/*
 * Turns ApplicationModule.provideCertificateIssuer into a Dagger Factory that the graph can call
 * through get(), keeping no state beyond the module reference.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CertificateIssuer;

/**
 * Factory for CertificateIssuer from ApplicationModule.provideCertificateIssuer. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class CertificateIssuerProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public CertificateIssuerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory<CertificateIssuer>.
   */
  public static dagger.internal.Factory<CertificateIssuer> create(ApplicationModule appModule) {
    return new CertificateIssuerProvider(appModule);
  }

  public CertificateIssuer provideCertificateIssuer() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCertificateIssuer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw-typed override, and the returned Object is always the result of provideCertificateIssuer.
   */
  @Override
  public Object get() {
    return provideCertificateIssuer();
  }
}
