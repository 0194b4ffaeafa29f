package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no inputs. Every get asks the module again, and a null client throws NullPointerException.
 */
public final class ExternalClientFactory implements Factory<com.a.e.a.d_2> {
  private final AppModule2 module;

  public ExternalClientFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public com.a.e.a.d_2 get() {
    return provideExternalClient();
  }

  public static Factory<com.a.e.a.d_2> create(AppModule2 module) {
    return new ExternalClientFactory(module);
  }

  public com.a.e.a.d_2 provideExternalClient() {
    return Preconditions.checkNotNull(module.provideRemoteConfigClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
