package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.config.ConfigurationStore;

/**
 * Factory for ConfigurationStore from AppModule2.provideAnalytics. Each get() builds a new
 * instance and rejects null with NullPointerException.
 */
public final class AnalyticsProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public AnalyticsProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<ConfigurationStore> create(AppModule2 appModule) {
    return new AnalyticsProvider(appModule);
  }

  public ConfigurationStore provideAnalytics() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideAnalytics();
  }
}
