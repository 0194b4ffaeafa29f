package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.ServerStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerStoreFactory implements Factory<ServerStore> {
  private final AppModule3 module;

  public ServerStoreFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public ServerStore get() {
    return provideServerStore();
  }

  public static Factory<ServerStore> create(AppModule3 module) {
    return new ServerStoreFactory(module);
  }

  /**
   * AppModule3 builds a new ServerStore per call, so each get returns a distinct instance.
   */
  public ServerStore provideServerStore() {
    return Preconditions.checkNotNull(module.provideServerStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
