package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.ServerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerConfigFactory implements Factory<ServerConfig> {
  private final AppModule module;

  public ServerConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServerConfig get() {
    return provideServerConfig();
  }

  public static Factory<ServerConfig> create(AppModule module) {
    return new ServerConfigFactory(module);
  }

  /**
   * The ServerConfig comes from AppModule.createRseServer and needs no dependencies. A null result
   * throws NullPointerException.
   */
  public ServerConfig provideServerConfig() {
    return Preconditions.checkNotNull(module.createRseServer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
