/*
 * Contract for putting the device to sleep; AmazonPowerSleeper and PowerSleeper implement it.
 */
package com.amazon.tv.turnstile.remote;

public interface Sleeper {
  void sleep();
}
