/*
 * Hands out the application Context held by AndroidModule through Dagger's Factory interface.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public ContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static Factory<Context> create(AndroidModule module) {
    return new ContextFactory(module);
  }

  /**
   * Returns the module's context without the null check that provideContext applies, so a null
   * application passed to AndroidModule would pass straight through.
   */
  public static Context provideContextStatic(AndroidModule instance) {
    return instance.getContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
