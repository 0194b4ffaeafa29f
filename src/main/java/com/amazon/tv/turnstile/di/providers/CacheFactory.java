package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.remote.WakeLockHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<WakeLockHelper> {
  private final AppModule3 module;

  public CacheFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public WakeLockHelper get() {
    return provideCache();
  }

  public static Factory<WakeLockHelper> create(AppModule3 module) {
    return new CacheFactory(module);
  }

  /**
   * Each get returns a fresh WakeLockHelper, because the module constructs one per call.
   */
  public WakeLockHelper provideCache() {
    return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
