/*
 * Supplies TurnstileSetupController objects to Dagger; get forwards to
 * provideTurnstileSetupController, which asks AndroidModule.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.server.TurnstileSetupController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TurnstileSetupControllerFactory implements Factory<TurnstileSetupController> {
  /**
   * Final; set once in the constructor.
   */
  private final AndroidModule module;

  public TurnstileSetupControllerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public TurnstileSetupController get() {
    return provideTurnstileSetupController();
  }

  /**
   * Static shortcut that wraps the module in a new factory.
   */
  public static Factory<TurnstileSetupController> create(AndroidModule module) {
    return new TurnstileSetupControllerFactory(module);
  }

  /**
   * AndroidModule builds a new TurnstileSetupController per call, so each get returns a distinct instance.
   */
  public TurnstileSetupController provideTurnstileSetupController() {
    // A null controller from the module becomes a NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(module.provideTurnstileSetupController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
