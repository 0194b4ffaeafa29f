/*
 * Supplies CertificateKeyStoreCleaner objects to the dependency graph by forwarding each request
 * to ApplicationModule.provideCertificateKeyStoreCleaner through a null check.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleaner;

/**
 * Factory for CertificateKeyStoreCleaner from ApplicationModule.provideCertificateKeyStoreCleaner. Each get() builds a
 * new instance and rejects null with NullPointerException.
 */
public final class CertificateKeyStoreCleanerProvider implements dagger.internal.Factory
{
  /**
   * Final and set once, so a provider is bound to one module for its whole life.
   */
  private final ApplicationModule appModule;

  public CertificateKeyStoreCleanerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CertificateKeyStoreCleaner> create(ApplicationModule appModule) {
    return new CertificateKeyStoreCleanerProvider(appModule);
  }

  /**
   * The message string appears in the NullPointerException if the module returns null, and
   * otherwise checkNotNull returns the module's result unchanged.
   */
  public CertificateKeyStoreCleaner provideCertificateKeyStoreCleaner() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCertificateKeyStoreCleaner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCertificateKeyStoreCleaner();
  }
}
