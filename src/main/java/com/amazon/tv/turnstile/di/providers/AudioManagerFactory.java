/*
 * Wraps AndroidModule's audio manager lookup as a Dagger Factory and throws NullPointerException
 * on a null result.
 */
package com.amazon.tv.turnstile.di.providers;

import amazon.media.AmazonAudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioManagerFactory implements Factory<AmazonAudioManager> {
  private AndroidModule module;

  public AudioManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AmazonAudioManager get() {
    return provideAudioManager();
  }

  /**
   * Skips the null check and returns the service itself rather than a Factory.
   */
  public static AmazonAudioManager create(AndroidModule module) {
    return module.provideAudioManager();
  }

  public AmazonAudioManager provideAudioManager() {
    return Preconditions.checkNotNull(module.provideAudioManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
