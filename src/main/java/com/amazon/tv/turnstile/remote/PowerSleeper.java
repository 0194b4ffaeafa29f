/*
 * Puts the device to sleep by looking up goToSleep(long) on the PowerManager's runtime class
 * through reflection and passing the current uptime. The three reflection exceptions are logged
 * and counted as a SleepRequestFailureEvent instead of being thrown, so sleep() returns normally
 * in those cases.
 */
package com.amazon.tv.turnstile.remote;

import android.os.PowerManager;
import android.os.SystemClock;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.SleepRequestFailureEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PowerSleeper implements Sleeper {

  private static final String tag = TurnstileUtils.createLogTag(PowerSleeper.class.getSimpleName());

  MetricRecorder bus;
  RequestLogger logger;
  PowerManager powerManager;

  public PowerSleeper() {
    TurnstileRegistry.getInstance().inject(this);
  }

  @Override
  public void sleep() {
    logger.info(tag, "Device sleep");
    try {
      // goToSleep is looked up and called through reflection
      Method sleepDevice = powerManager.getClass().getMethod("goToSleep", long.class);
      // The argument comes from SystemClock.uptimeMillis(), the uptime clock, not wall-clock time.
      sleepDevice.invoke(powerManager, SystemClock.uptimeMillis());
    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
      logger.errorWithThrowable(tag, "Sleep call failed", e);
      bus.record(new SleepRequestFailureEvent(1));
    }
  }

}
