/*
 * Static setters that fill RseService's package-private fields from outside its class. All five
 * must be set before onCreate continues past injection, because onCreate, onStartCommand and
 * onDestroy use them without null checks.
 */
package com.amazon.tv.turnstile.server;

import android.content.SharedPreferences;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.event.MetricRecorder;

/**
 * Sets RseService's injected fields.
 */
public final class RseServiceInjector {
  public static void setPrefs(RseService receiver, SharedPreferences prefs) {
    receiver.prefs = prefs;
  }

  public static void setMinerva(RseService receiver, AmazonMinerva minerva) {
    receiver.minerva = minerva;
  }

  public static void setKeyboardEventReceiver(RseService receiver,
      KeyboardEventReceiver keyboardEventReceiver) {
    receiver.keyboardEventReceiver = keyboardEventReceiver;
  }

  public static void setEventSink(RseService receiver, MetricRecorder eventSink) {
    receiver.eventSink = eventSink;
  }

  /**
   * The controller is started in onCreate, health-checked on each start request and stopped in
   * onDestroy.
   */
  public static void setController(RseService receiver, TurnstileSetupController controller) {
    receiver.controller = controller;
  }
}
