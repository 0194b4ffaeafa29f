/*
 * Supplies RemoteConfigurationManager to Dagger; get forwards to provideRemoteConfigClient, which
 * asks ApplicationModule.provideRemoteConfigClient and null-checks the answer.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no inputs. Every get asks the module again, and a null client throws NullPointerException.
 */
public final class RemoteConfigurationManagerFactory implements Factory<RemoteConfigurationManager> {
  /**
   * The only state; it is final and set once in the constructor.
   */
  private final ApplicationModule module;

  public RemoteConfigurationManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigurationManager get() {
    return provideRemoteConfigClient();
  }

  public static Factory<RemoteConfigurationManager> create(ApplicationModule module) {
    return new RemoteConfigurationManagerFactory(module);
  }

  /**
   * Also callable directly, and get adds nothing beyond this call.
   */
  public RemoteConfigurationManager provideRemoteConfigClient() {
    return Preconditions.checkNotNull(module.provideRemoteConfigClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
