/*
 * Obtains a Keyboard through AndroidModule from an input manager supplied by a held Provider, and
 * exposes it as a Dagger Factory. Each get first resolves the input manager, then asks its
 * keyboard manager for a keyboard.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.hardware.input.Keyboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyboardFactory implements Factory<Keyboard> {
  private AndroidModule module;

  private Provider<AmazonInputManager> inputManagerProvider;

  public KeyboardFactory(AndroidModule module, Provider<AmazonInputManager> inputManagerProvider) {
    this.module = module;
    this.inputManagerProvider = inputManagerProvider;
  }

  @Override
  public Keyboard get() {
    return provideKeyboard();
  }

  /**
   * Takes an input manager that is already resolved and skips the null check on the returned
   * keyboard.
   */
  public static Keyboard provideKeyboardStatic(AndroidModule module, AmazonInputManager inputManager) {
    return module.provideKeyboard(inputManager);
  }

  public Keyboard provideKeyboard() {
    return Preconditions.checkNotNull(module.provideKeyboard(inputManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
