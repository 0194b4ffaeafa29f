/*
 * Builds a TokenManagement instance from a Context through ApplicationModule and exposes it as a
 * Dagger Factory. AuthTokenProviderFactory can take it as its token management Provider.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.identity.auth.device.api.TokenManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenManagementFactory implements Factory<TokenManagement> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public TokenManagementFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenManagement get() {
    return provideTokenManagement();
  }

  /**
   * Returns a factory without resolving the Context, so the lookup waits until get is called.
   */
  public static Factory<TokenManagement> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new TokenManagementFactory(module, contextProvider);
  }

  /**
   * Resolves the Context on every call and rejects a null result with NullPointerException.
   */
  public TokenManagement provideTokenManagement() {
    return Preconditions.checkNotNull(module.provideTokenManagement(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
