package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.TurnstileSetupController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerStoreFactory implements Factory<TurnstileSetupController> {
  private final AppModule3 module;

  public ServerStoreFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public TurnstileSetupController get() {
    return provideServerStore();
  }

  public static Factory<TurnstileSetupController> create(AppModule3 module) {
    return new ServerStoreFactory(module);
  }

  /**
   * AppModule3 builds a new TurnstileSetupController per call, so each get returns a distinct instance.
   */
  public TurnstileSetupController provideServerStore() {
    return Preconditions.checkNotNull(module.provideServerStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
