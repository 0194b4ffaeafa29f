/*
 * Exposes ServerModule's ClientSocketServer through Dagger's Factory interface. Each get asks the
 * module, which constructs a new server every time.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.ClientSocketServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientSocketServerFactory implements Factory<ClientSocketServer> {
  private final ServerModule module;

  public ClientSocketServerFactory(ServerModule module) {
    this.module = module;
  }

  @Override
  public ClientSocketServer get() {
    return provideClientSocketServer();
  }

  public static Factory<ClientSocketServer> create(ServerModule module) {
    return new ClientSocketServerFactory(module);
  }

  /**
   * A null from the module surfaces as NullPointerException here rather than where the server is
   * used.
   */
  public ClientSocketServer provideClientSocketServer() {
    return Preconditions.checkNotNull(module.provideClientSocketServer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
