/*
 * Lets the Dagger graph obtain a ConfigurationStore through the Factory interface, forwarding to
 * ApplicationModule.provideConfigurationStore and guarding against a null return.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.config.ConfigurationStore;

/**
 * Factory for ConfigurationStore from ApplicationModule.provideConfigurationStore. Each get() builds a new
 * instance and rejects null with NullPointerException.
 */
public final class ConfigurationStoreProvider implements dagger.internal.Factory
{
  /**
   * The only state, since no ConfigurationStore is stored here, so any sharing of stores is left
   * to the module.
   */
  private final ApplicationModule appModule;

  public ConfigurationStoreProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<ConfigurationStore> create(ApplicationModule appModule) {
    return new ConfigurationStoreProvider(appModule);
  }

  public ConfigurationStore provideConfigurationStore() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideConfigurationStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Callers of this Object-returning method must cast, which provideConfigurationStore avoids.
   */
  @Override
  public Object get() {
    return provideConfigurationStore();
  }
}
