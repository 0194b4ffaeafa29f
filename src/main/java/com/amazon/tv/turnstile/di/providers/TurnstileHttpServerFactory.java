/*
 * Supplies TurnstileHttpServer objects to Dagger; get forwards to provideTurnstileHttpServer,
 * which calls AppModule.createRseServer.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.TurnstileHttpServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TurnstileHttpServerFactory implements Factory<TurnstileHttpServer> {
  /**
   * Final and the only state, so every get goes to the same module.
   */
  private final AppModule module;

  public TurnstileHttpServerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TurnstileHttpServer get() {
    // No caching here; repeated gets call the module again each time.
    return provideTurnstileHttpServer();
  }

  /**
   * Static shortcut returning a new factory over the given module.
   */
  public static Factory<TurnstileHttpServer> create(AppModule module) {
    return new TurnstileHttpServerFactory(module);
  }

  /**
   * The TurnstileHttpServer comes from AppModule.createRseServer and needs no dependencies. A null result
   * throws NullPointerException.
   */
  public TurnstileHttpServer provideTurnstileHttpServer() {
    return Preconditions.checkNotNull(module.createRseServer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
