/*
 * Exposes ApplicationModule.provideCertificateEnrollmentManager as a Dagger Factory. The
 * constructor and create only store the module, and all work happens when get() is called.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManager;

/**
 * Factory for CertificateEnrollmentManager from
 * ApplicationModule.provideCertificateEnrollmentManager. Each get() builds a new instance and
 * rejects null with NullPointerException.
 */
public final class CertificateEnrollmentManagerProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public CertificateEnrollmentManagerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Returns the typed Factory<CertificateEnrollmentManager> view, while the class itself
   * implements the raw Factory whose get() returns Object.
   */
  public static dagger.internal.Factory<CertificateEnrollmentManager> create(ApplicationModule appModule) {
    return new CertificateEnrollmentManagerProvider(appModule);
  }

  public CertificateEnrollmentManager provideCertificateEnrollmentManager() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCertificateEnrollmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to provideCertificateEnrollmentManager, so code calling either method gets the same
   * null check.
   */
  @Override
  public Object get() {
    return provideCertificateEnrollmentManager();
  }
}
