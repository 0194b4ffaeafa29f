package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.CsrGenerator;

/**
 * Factory for CsrGenerator, obtained from ApplicationModule.provideCsrGenerator. Each get() asks the module
 * again and rejects null with NullPointerException.
 */
public final class CsrGeneratorProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public CsrGeneratorProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CsrGenerator> create(ApplicationModule appModule) {
    return new CsrGeneratorProvider(appModule);
  }

  public CsrGenerator provideCsrGenerator() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCsrGenerator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCsrGenerator();
  }
}
