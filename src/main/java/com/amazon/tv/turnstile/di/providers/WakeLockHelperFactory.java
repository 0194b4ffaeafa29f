/*
 * Dagger factory that obtains WakeLockHelper objects from AndroidModule.provideWakeLockHelper.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.remote.WakeLockHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WakeLockHelperFactory implements Factory<WakeLockHelper> {
  private final AndroidModule module;

  public WakeLockHelperFactory(AndroidModule module) {
    this.module = module;
  }

  /**
   * Delegates to provideWakeLockHelper so the Factory entry point and the direct method share one
   * null check.
   */
  @Override
  public WakeLockHelper get() {
    return provideWakeLockHelper();
  }

  public static Factory<WakeLockHelper> create(AndroidModule module) {
    return new WakeLockHelperFactory(module);
  }

  /**
   * Each get returns a fresh WakeLockHelper, because the module constructs one per call.
   */
  public WakeLockHelper provideWakeLockHelper() {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(module.provideWakeLockHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
