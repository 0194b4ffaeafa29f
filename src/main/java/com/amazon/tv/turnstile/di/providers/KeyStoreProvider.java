package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentTask;

/**
 * Factory for CertificateEnrollmentTask, obtained from AppModule2.provideCache. A null result
 * throws NullPointerException on each get().
 */
public final class KeyStoreProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public KeyStoreProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CertificateEnrollmentTask> create(AppModule2 appModule) {
    return new KeyStoreProvider(appModule);
  }

  public CertificateEnrollmentTask provideKeyStore() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideKeyStore();
  }
}
