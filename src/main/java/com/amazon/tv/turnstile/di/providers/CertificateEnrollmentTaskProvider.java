/*
 * Wraps ApplicationModule.provideCertificateEnrollmentTask in a Dagger Factory. The module is
 * captured once in the constructor and consulted only when a task is requested.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentTask;

/**
 * Factory for CertificateEnrollmentTask, obtained from ApplicationModule.provideCertificateEnrollmentTask. A null result
 * throws NullPointerException on each get().
 */
public final class CertificateEnrollmentTaskProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public CertificateEnrollmentTaskProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CertificateEnrollmentTask> create(ApplicationModule appModule) {
    return new CertificateEnrollmentTaskProvider(appModule);
  }

  /**
   * Callers holding a typed reference can use this method to get a CertificateEnrollmentTask
   * without casting the Object that get() returns.
   */
  public CertificateEnrollmentTask provideCertificateEnrollmentTask() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCertificateEnrollmentTask(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates so the null check lives in one place.
   */
  @Override
  public Object get() {
    return provideCertificateEnrollmentTask();
  }
}
