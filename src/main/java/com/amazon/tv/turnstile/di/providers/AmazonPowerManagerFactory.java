package com.amazon.tv.turnstile.di.providers;

import com.android.server.power.AmazonPowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmazonPowerManagerFactory implements Factory<AmazonPowerManager> {
  private AppModule3 module;

  public AmazonPowerManagerFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public AmazonPowerManager get() {
    return providePowerManager();
  }

  /**
   * Returns the power manager itself rather than a Factory, without the null check in
   * providePowerManager.
   */
  public static AmazonPowerManager create(AppModule3 module) {
    return module.provideAmazonPowerManager();
  }

  public AmazonPowerManager providePowerManager() {
    return Preconditions.checkNotNull(module.provideAmazonPowerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
