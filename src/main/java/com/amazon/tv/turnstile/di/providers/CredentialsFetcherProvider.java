/*
 * Forwards Dagger's requests for a CredentialsFetcher to
 * ApplicationModule.provideCredentialsFetcher, checking the result for null before returning it.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.CredentialsFetcher;

/**
 * Factory for CredentialsFetcher from ApplicationModule.provideCredentialsFetcher. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class CredentialsFetcherProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public CredentialsFetcherProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Same as calling the constructor, but typed as Factory<CredentialsFetcher> for callers that
   * want the interface type.
   */
  public static dagger.internal.Factory<CredentialsFetcher> create(ApplicationModule appModule) {
    return new CredentialsFetcherProvider(appModule);
  }

  public CredentialsFetcher provideCredentialsFetcher() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCredentialsFetcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw-typed override that simply delegates, so both entry points behave identically.
   */
  @Override
  public Object get() {
    return provideCredentialsFetcher();
  }
}
