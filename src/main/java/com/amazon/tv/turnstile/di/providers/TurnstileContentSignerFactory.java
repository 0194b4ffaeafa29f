package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.TurnstileContentSigner;

import dagger.internal.Factory;

/**
 * Supplies the TurnstileContentSigner from module.provideContentSigner. It needs no inputs, and each get
 * calls the module again.
 */
public final class TurnstileContentSignerFactory implements Factory<TurnstileContentSigner> {
  private final ApplicationModule module;

  public TurnstileContentSignerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TurnstileContentSigner get() {
    return provideContentSigner();
  }

  public static Factory<TurnstileContentSigner> create(ApplicationModule module) {
    return new TurnstileContentSignerFactory(module);
  }

  public TurnstileContentSigner provideContentSigner() {
    // provideContentSigner returns null when the signing algorithm is unavailable; the null is passed on.
    return module.provideContentSigner();
  }
}
