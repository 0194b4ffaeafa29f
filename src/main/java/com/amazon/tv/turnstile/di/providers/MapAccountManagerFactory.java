/*
 * Builds a MAPAccountManager from a Context through ApplicationModule and exposes it as a Dagger
 * Factory. AuthTokenProviderFactory can take it as its account manager Provider.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapAccountManagerFactory implements Factory<MAPAccountManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public MapAccountManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MAPAccountManager get() {
    return provideMapAccountManager();
  }

  /**
   * Returns a factory, so the Context is not resolved yet.
   */
  public static Factory<MAPAccountManager> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new MapAccountManagerFactory(module, contextProvider);
  }

  /**
   * The Context is resolved on every call before the module builds the manager, and a null result
   * throws NullPointerException.
   */
  public MAPAccountManager provideMapAccountManager() {
    return Preconditions.checkNotNull(module.provideMapAccountManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
