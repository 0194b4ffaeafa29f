package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;

/**
 * Factory for KeyStoreCertificateRemover, obtained from AppModule2.provideKeyStore. Each get()
 * asks the module again and rejects null.
 */
public final class RandomProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public RandomProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<KeyStoreCertificateRemover> create(AppModule2 appModule) {
    return new RandomProvider(appModule);
  }

  public KeyStoreCertificateRemover provideRandom() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideKeyStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideRandom();
  }
}
