/*
 * Exposes ServerModule's ByteDataReceiver through Dagger's Factory interface. Each get builds a
 * new receiver and rejects null with NullPointerException.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.handlers.ByteDataReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ByteDataReceiverFactory implements Factory<ByteDataReceiver> {
  private final ServerModule module;

  public ByteDataReceiverFactory(ServerModule module) {
    this.module = module;
  }

  @Override
  public ByteDataReceiver get() {
    return provideByteDataReceiver();
  }

  /**
   * Returns a factory, not a receiver, so nothing is built until get is called.
   */
  public static Factory<ByteDataReceiver> create(ServerModule module) {
    return new ByteDataReceiverFactory(module);
  }

  public ByteDataReceiver provideByteDataReceiver() {
    return Preconditions.checkNotNull(module.provideByteDataReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
