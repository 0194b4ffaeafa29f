package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CredentialsManager;

/**
 * Factory for CredentialsManager from AppModule2.provideSignature. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class SignatureProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public SignatureProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CredentialsManager> create(AppModule2 appModule) {
    return new SignatureProvider(appModule);
  }

  public CredentialsManager provideSignature() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideSignature(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideSignature();
  }
}
