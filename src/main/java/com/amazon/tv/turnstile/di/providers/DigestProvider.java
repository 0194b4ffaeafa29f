package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManager;

/**
 * Factory for CertificateEnrollmentManager from AppModule2.provideHashing. It never calls
 * provideDigest, the module method that can return null.
 */
public final class DigestProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public DigestProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CertificateEnrollmentManager> create(AppModule2 appModule) {
    return new DigestProvider(appModule);
  }

  public CertificateEnrollmentManager provideDigest() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideHashing(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideDigest();
  }
}
