package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.config.UpgradeSyncHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UpgradeSyncHandler from module.provideConfig on every get. A null result throws
 * NullPointerException.
 */
public final class TurnstileConfigFactory implements Factory<UpgradeSyncHandler> {
  private final AppModule2 module;

  public TurnstileConfigFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public UpgradeSyncHandler get() {
    return provideTurnstileConfig();
  }

  public static Factory<UpgradeSyncHandler> create(AppModule2 module) {
    return new TurnstileConfigFactory(module);
  }

  public UpgradeSyncHandler provideTurnstileConfig() {
    return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
