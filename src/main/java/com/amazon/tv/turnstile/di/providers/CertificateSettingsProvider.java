package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.SigningInterceptor;

/**
 * Factory for SigningInterceptor from AppModule2.provideCertificateSettings. Each get() asks the
 * module again, and a null result throws NullPointerException.
 */
public final class CertificateSettingsProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public CertificateSettingsProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<SigningInterceptor> create(AppModule2 appModule) {
    return new CertificateSettingsProvider(appModule);
  }

  public SigningInterceptor provideCertificateSettings() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCertificateSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCertificateSettings();
  }
}
