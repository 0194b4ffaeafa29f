/*
 * Bridges ApplicationModule.provideConfigFetcher to Dagger's Factory interface, and get() and
 * provideConfigFetcher both end in the same module call.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.b.ConfigFetcher;

/**
 * Factory for ConfigFetcher, obtained from ApplicationModule.provideConfigFetcher. Each get() asks the
 * module again and rejects null.
 */
public final class ConfigFetcherProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public ConfigFetcherProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Typed static factory, while the constructor does the same but yields the concrete class.
   */
  public static dagger.internal.Factory<ConfigFetcher> create(ApplicationModule appModule) {
    return new ConfigFetcherProvider(appModule);
  }

  public ConfigFetcher provideConfigFetcher() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideConfigFetcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns Object because the class implements the raw Factory type, and the value is a
   * ConfigFetcher.
   */
  @Override
  public Object get() {
    return provideConfigFetcher();
  }
}
