/*
 * Connects ApplicationModule.provideKeyStoreCertificateRemover to Dagger's Factory interface.
 * Construction only stores the module, and the remover is requested when get() runs.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;

/**
 * Factory for KeyStoreCertificateRemover, obtained from ApplicationModule.provideKeyStoreCertificateRemover. Each get()
 * asks the module again and rejects null.
 */
public final class KeyStoreCertificateRemoverProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public KeyStoreCertificateRemoverProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<KeyStoreCertificateRemover> create(ApplicationModule appModule) {
    return new KeyStoreCertificateRemoverProvider(appModule);
  }

  /**
   * Typed accessor to use instead of get() when the caller wants to avoid casting the Object
   * result.
   */
  public KeyStoreCertificateRemover provideKeyStoreCertificateRemover() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideKeyStoreCertificateRemover(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to the typed method, so both routes share the null check.
   */
  @Override
  public Object get() {
    return provideKeyStoreCertificateRemover();
  }
}
