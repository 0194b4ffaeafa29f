/*
 * Adapts AndroidModule's AmazonPowerManager lookup to Dagger's Factory interface. Each get call
 * asks the module again and turns a null service into a NullPointerException carrying the message
 * below.
 */
package com.amazon.tv.turnstile.di.providers;

import com.android.server.power.AmazonPowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmazonPowerManagerFactory implements Factory<AmazonPowerManager> {
  private AndroidModule module;

  public AmazonPowerManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AmazonPowerManager get() {
    return provideAmazonPowerManager();
  }

  /**
   * Returns the power manager itself rather than a Factory, without the null check in
   * provideAmazonPowerManager.
   */
  public static AmazonPowerManager create(AndroidModule module) {
    return module.provideAmazonPowerManager();
  }

  /**
   * Fails fast when the system service lookup yields null, so code that receives the manager
   * through get never sees null.
   */
  public AmazonPowerManager provideAmazonPowerManager() {
    return Preconditions.checkNotNull(module.provideAmazonPowerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
