/*
 * Exposes the app's private SharedPreferences from AndroidModule through Dagger's Factory
 * interface. AuthTokenProviderFactory can take it as its preferences Provider.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  public SharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences();
  }

  public static Factory<SharedPreferences> create(AndroidModule module) {
    return new SharedPreferencesFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public SharedPreferences provideSharedPreferences() {
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
