/*
 * Puts the device to sleep through an AmazonPowerManager that the registry injects into the field
 * during construction.
 */
package com.amazon.tv.turnstile.remote;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.android.server.power.AmazonPowerManager;

public class AmazonPowerSleeper implements Sleeper {

  AmazonPowerManager powerManager;

  public AmazonPowerSleeper() {
    TurnstileRegistry.getInstance().inject(this);
  }

  @Override
  public void sleep() {
    powerManager.putDeviceToSleep();
  }

}
