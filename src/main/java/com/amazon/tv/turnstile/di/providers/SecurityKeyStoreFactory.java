package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.TurnstileContentSigner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
    // A null signer throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDigest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
