package com.amazon.tv.turnstile;

import com.amazon.tv.turnstile.di.TurnstileComponent;

/**
 * Turnstile's registry exposes the instance of Turnstile's dependency injection component.
 */
public class TurnstileRegistry {
  /**
   * Null until TurnstileApplication.onCreate registers the component; read it only after that.
   */
  public static TurnstileComponent instance;

  public static TurnstileComponent getInstance() {
    return instance;
  }

  public static void setInstance(TurnstileComponent instance) {
    TurnstileRegistry.instance = instance;
  }

}
