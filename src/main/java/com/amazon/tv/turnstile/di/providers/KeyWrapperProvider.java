package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.b.ConfigFetcher;

/**
 * Factory for ConfigFetcher, obtained from AppModule2.provideSecureStorage. Each get() asks the
 * module again and rejects null.
 */
public final class KeyWrapperProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public KeyWrapperProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<ConfigFetcher> create(AppModule2 appModule) {
    return new KeyWrapperProvider(appModule);
  }

  public ConfigFetcher provideKeyWrapper() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideSecureStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideKeyWrapper();
  }
}
