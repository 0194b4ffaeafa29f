package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.b.TokenStore;

/**
 * Factory for TokenStore from ApplicationModule.provideTokenStore. Each get() builds a new instance and
 * rejects null with NullPointerException.
 */
public final class TokenStoreProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public TokenStoreProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<TokenStore> create(ApplicationModule appModule) {
    return new TokenStoreProvider(appModule);
  }

  public TokenStore provideTokenStore() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideTokenStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideTokenStore();
  }
}
