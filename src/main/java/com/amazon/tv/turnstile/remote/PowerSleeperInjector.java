/*
 * Static setters that write PowerSleeper's package-private power manager, logger and metric bus
 * fields from outside the instance, one field per method.
 */
package com.amazon.tv.turnstile.remote;

import android.os.PowerManager;

import com.amazon.tv.turnstile.event.MetricRecorder;

public final class PowerSleeperInjector {
  public static void setPowerManager(PowerSleeper target, PowerManager powerManager) {
    target.powerManager = powerManager;
  }

  public static void setLogger(PowerSleeper target, RequestLogger logger) {
    target.logger = logger;
  }

  public static void setBus(PowerSleeper target, MetricRecorder bus) {
    target.bus = bus;
  }
}
