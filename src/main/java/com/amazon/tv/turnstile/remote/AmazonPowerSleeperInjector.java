/*
 * Static setter that writes the package-private power manager field of an AmazonPowerSleeper from
 * outside the instance.
 */
package com.amazon.tv.turnstile.remote;

import com.android.server.power.AmazonPowerManager;

public final class AmazonPowerSleeperInjector {
  public static void setPowerManager(AmazonPowerSleeper target,
      AmazonPowerManager powerManager) {
    target.powerManager = powerManager;
  }
}
