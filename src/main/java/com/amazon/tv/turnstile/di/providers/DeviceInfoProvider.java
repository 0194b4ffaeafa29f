package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.config.ConfigSyncManager;

/**
 * Factory for ConfigSyncManager from AppModule2.provideDeviceInfo. Each get() builds a new
 * instance and rejects null with NullPointerException.
 */
public final class DeviceInfoProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public DeviceInfoProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<ConfigSyncManager> create(AppModule2 appModule) {
    return new DeviceInfoProvider(appModule);
  }

  public ConfigSyncManager provideDeviceInfo() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideDeviceInfo();
  }
}
