/*
 * Supplies UpgradeSyncHandler objects to Dagger; get only forwards to provideUpgradeSyncHandler,
 * which asks ApplicationModule and checks the answer.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.config.UpgradeSyncHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UpgradeSyncHandler from module.provideUpgradeSyncHandler on every get. A null result throws
 * NullPointerException.
 */
public final class UpgradeSyncHandlerFactory implements Factory<UpgradeSyncHandler> {
  /**
   * Final and the only state; the factory caches nothing between calls.
   */
  private final ApplicationModule module;

  public UpgradeSyncHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UpgradeSyncHandler get() {
    // Both entry points reach the module once per call.
    return provideUpgradeSyncHandler();
  }

  /**
   * Static shortcut returning a new factory over the module.
   */
  public static Factory<UpgradeSyncHandler> create(ApplicationModule module) {
    return new UpgradeSyncHandlerFactory(module);
  }

  public UpgradeSyncHandler provideUpgradeSyncHandler() {
    return Preconditions.checkNotNull(module.provideUpgradeSyncHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
