/*
 * Exposes ApplicationModule.provideCredentialsManager as a Dagger Factory, and the single module
 * reference is the only state shared between calls.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CredentialsManager;

/**
 * Factory for CredentialsManager from ApplicationModule.provideCredentialsManager. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class CredentialsManagerProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public CredentialsManagerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<CredentialsManager> create(ApplicationModule appModule) {
    return new CredentialsManagerProvider(appModule);
  }

  /**
   * If the module returns null, checkNotNull throws with the fixed message before anything reaches
   * the caller.
   */
  public CredentialsManager provideCredentialsManager() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCredentialsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns Object since the class implements the raw Factory, and the value comes from
   * provideCredentialsManager.
   */
  @Override
  public Object get() {
    return provideCredentialsManager();
  }
}
