/*
 * Hands the dependency graph a ConfigSyncManager by calling
 * ApplicationModule.provideConfigSyncManager whenever get() runs, and nothing is computed at
 * construction.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.config.ConfigSyncManager;

/**
 * Factory for ConfigSyncManager from ApplicationModule.provideConfigSyncManager. Each get() builds a new
 * instance and rejects null with NullPointerException.
 */
public final class ConfigSyncManagerProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public ConfigSyncManagerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<ConfigSyncManager> create(ApplicationModule appModule) {
    return new ConfigSyncManagerProvider(appModule);
  }

  /**
   * checkNotNull returns its argument unchanged when it is not null, so the caller gets exactly
   * what the module produced.
   */
  public ConfigSyncManager provideConfigSyncManager() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideConfigSyncManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw-typed get forwards to the typed method above.
   */
  @Override
  public Object get() {
    return provideConfigSyncManager();
  }
}
