/*
 * Supplies SigningInterceptor instances to Dagger through
 * ApplicationModule.provideSigningInterceptor; because the class implements the raw Factory type,
 * get returns Object and provideSigningInterceptor gives the typed value.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.SigningInterceptor;

/**
 * Factory for SigningInterceptor from ApplicationModule.provideSigningInterceptor. Each get() asks the
 * module again, and a null result throws NullPointerException.
 */
public final class SigningInterceptorProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public SigningInterceptorProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Returns a new factory typed as Factory<SigningInterceptor> by unchecked conversion from the
   * raw class.
   */
  public static dagger.internal.Factory<SigningInterceptor> create(ApplicationModule appModule) {
    return new SigningInterceptorProvider(appModule);
  }

  public SigningInterceptor provideSigningInterceptor() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideSigningInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideSigningInterceptor();
  }
}
