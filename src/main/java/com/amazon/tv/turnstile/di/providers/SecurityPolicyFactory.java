package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.b.VendorCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the VendorCache from module.provideKeyWrapper on each get. A null result throws
 * NullPointerException.
 */
public final class SecurityPolicyFactory implements Factory<VendorCache> {
  private final AppModule2 module;

  public SecurityPolicyFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public VendorCache get() {
    return providePolicy();
  }

  public static Factory<VendorCache> create(AppModule2 module) {
    return new SecurityPolicyFactory(module);
  }

  public VendorCache providePolicy() {
    return Preconditions.checkNotNull(module.provideKeyWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
