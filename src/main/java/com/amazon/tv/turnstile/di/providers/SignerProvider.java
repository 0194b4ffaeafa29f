/*
 * Supplies an AWS4Signer to Dagger; the typed value comes from provideSigner, and get returns it
 * as Object because the class implements the raw Factory type.
 */
package com.amazon.tv.turnstile.di.providers;

/**
 * Factory for com.amazonaws.auth.AWS4Signer from ApplicationModule.provideSigner. A null from the module throws
 * NullPointerException.
 */
public final class SignerProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public SignerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  /**
   * The new factory is handed back typed as Factory<AWS4Signer> through an unchecked conversion.
   */
  public static dagger.internal.Factory<com.amazonaws.auth.AWS4Signer> create(ApplicationModule appModule) {
    return new SignerProvider(appModule);
  }

  public com.amazonaws.auth.AWS4Signer provideSigner() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideSigner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideSigner();
  }
}
