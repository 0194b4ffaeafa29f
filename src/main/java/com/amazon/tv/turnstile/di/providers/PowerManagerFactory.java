/*
 * Wraps AndroidModule's PowerManager lookup as a Dagger Factory.
 */
package com.amazon.tv.turnstile.di.providers;

import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerManagerFactory implements Factory<PowerManager> {
  private AndroidModule module;

  public PowerManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public PowerManager get() {
    return providePowerManager();
  }

  /**
   * Returns the service directly rather than a Factory, and a null lookup passes through
   * unchecked.
   */
  public static PowerManager create(AndroidModule module) {
    return module.providePowerManager();
  }

  /**
   * A null from the lookup becomes a NullPointerException.
   */
  public PowerManager providePowerManager() {
    return Preconditions.checkNotNull(module.providePowerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
