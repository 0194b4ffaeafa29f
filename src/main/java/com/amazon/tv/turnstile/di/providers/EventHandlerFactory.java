package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.handlers.ByteDataReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventHandlerFactory implements Factory<ByteDataReceiver> {
  private final ServerModule module;

  public EventHandlerFactory(ServerModule module) {
    this.module = module;
  }

  @Override
  public ByteDataReceiver get() {
    return provideEventHandler();
  }

  public static Factory<ByteDataReceiver> create(ServerModule module) {
    return new EventHandlerFactory(module);
  }

  /**
   * Each get builds a new ByteDataReceiver, since the module constructs one per call. A null
   * result throws NullPointerException.
   */
  public ByteDataReceiver provideEventHandler() {
    return Preconditions.checkNotNull(module.provideEventHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
