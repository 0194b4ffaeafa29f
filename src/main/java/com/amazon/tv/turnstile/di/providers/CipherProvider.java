package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.b.TokenStore;

/**
 * Factory for TokenStore from AppModule2.provideCipher. Each get() builds a new instance and
 * rejects null with NullPointerException.
 */
public final class CipherProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public CipherProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<TokenStore> create(AppModule2 appModule) {
    return new CipherProvider(appModule);
  }

  public TokenStore provideCipher() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCipher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCipher();
  }
}
