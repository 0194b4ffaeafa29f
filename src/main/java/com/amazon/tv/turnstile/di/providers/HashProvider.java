package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.CsrGenerator;

/**
 * Factory for CsrGenerator, obtained from AppModule2.provideRandom. Each get() asks the module
 * again and rejects null with NullPointerException.
 */
public final class HashProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public HashProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CsrGenerator> create(AppModule2 appModule) {
    return new HashProvider(appModule);
  }

  public CsrGenerator provideHashing() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideHashing();
  }
}
