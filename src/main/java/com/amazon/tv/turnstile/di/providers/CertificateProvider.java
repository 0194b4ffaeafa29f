package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleaner;

/**
 * Factory for CertificateKeyStoreCleaner from AppModule2.provideCertificate. Each get() builds a
 * new instance and rejects null with NullPointerException.
 */
public final class CertificateProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public CertificateProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CertificateKeyStoreCleaner> create(AppModule2 appModule) {
    return new CertificateProvider(appModule);
  }

  public CertificateKeyStoreCleaner provideCertificate() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCertificate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCertificate();
  }
}
