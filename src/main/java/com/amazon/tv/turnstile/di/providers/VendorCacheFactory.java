/*
 * Supplies VendorCache objects to Dagger; get only forwards to provideVendorCache, which asks
 * ApplicationModule and null-checks the result.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.b.VendorCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the VendorCache from module.provideVendorCache on each get. A null result throws
 * NullPointerException.
 */
public final class VendorCacheFactory implements Factory<VendorCache> {
  /**
   * Final and the only state; nothing is cached between gets.
   */
  private final ApplicationModule module;

  public VendorCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VendorCache get() {
    return provideVendorCache();
  }

  /**
   * Static shortcut returning a new factory over the module.
   */
  public static Factory<VendorCache> create(ApplicationModule module) {
    return new VendorCacheFactory(module);
  }

  public VendorCache provideVendorCache() {
    return Preconditions.checkNotNull(module.provideVendorCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
