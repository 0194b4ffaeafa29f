/*
 * Static setters, one per collaborator, that write DeviceControlHandler's package-private fields
 * from outside the instance: audio and input managers, volume controller, wake-lock helper,
 * logger, keyboard sender and sleeper.
 */
package com.amazon.tv.turnstile.setters;

import amazon.media.AmazonAudioManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.Sleeper;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.volume.VolumeController;

public final class DeviceControlHandlerInjector {
  public static void setAudioManager(DeviceControlHandler target, AmazonAudioManager audioManager) {
    target.audioManager = audioManager;
  }

  /**
   * This input manager is the one sendKeyEvent passes to KeyInjector on older API levels.
   */
  public static void setInputManager(DeviceControlHandler target,
      AmazonInputManager inputManager) {
    target.inputManager = inputManager;
  }

  public static void setVolumeController(DeviceControlHandler target,
      VolumeController volumeController) {
    target.volumeController = volumeController;
  }

  /**
   * The WakeLockHelper set here handles the WAKEUP action.
   */
  public static void setDeviceWaker(DeviceControlHandler target, WakeLockHelper deviceWaker) {
    target.deviceWaker = deviceWaker;
  }

  public static void setLogger(DeviceControlHandler target, RequestLogger logger) {
    target.logger = logger;
  }

  public static void setKeyboardSender(DeviceControlHandler target, KeyboardSender keyboardSender) {
    target.keyboardSender = keyboardSender;
  }

  /**
   * Any Sleeper implementation can be set; handleControlAction calls it for the SLEEP action.
   */
  public static void setSleeper(DeviceControlHandler target, Sleeper sleeper) {
    target.sleeper = sleeper;
  }
}
