package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.TurnstileContentSigner;

import dagger.internal.Factory;

/**
 * Supplies the TurnstileContentSigner from module.provideDigest. It needs no inputs, and each get
 * calls the module again.
 */
public final class SecurityKeyStoreFactory implements Factory<TurnstileContentSigner> {
  private final AppModule2 module;

  public SecurityKeyStoreFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public TurnstileContentSigner get() {
    return provideKeyStore();
  }

  public static Factory<TurnstileContentSigner> create(AppModule2 module) {
    return new SecurityKeyStoreFactory(module);
  }

  public TurnstileContentSigner provideKeyStore() {
    // provideDigest returns null when the signing algorithm is unavailable; the null is passed on.
    return module.provideDigest();
  }
}
