/*
 * Wraps AndroidModule's input manager lookup as a Dagger Factory. KeyboardFactory can take it as
 * its input manager Provider.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.android.hardware.input.AmazonInputManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputManagerFactory implements Factory<AmazonInputManager> {
  private AndroidModule module;

  public InputManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AmazonInputManager get() {
    return provideInputManager();
  }

  /**
   * Returns the looked-up service directly, without the NullPointerException check that
   * provideInputManager applies.
   */
  public static AmazonInputManager create(AndroidModule module) {
    return module.provideInputManager();
  }

  public AmazonInputManager provideInputManager() {
    return Preconditions.checkNotNull(module.provideInputManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
