/*
 * Foreground service whose lifetime bounds the servers. onCreate injects its fields, moves to the
 * foreground, records the time since the app start marker, starts the setup controller and
 * registers the keyboard receiver. Each later start request only runs a health check. onDestroy
 * stops the servers, unregisters the receiver and shuts down the metrics client before the base
 * class logs.
 */
package com.amazon.tv.turnstile.server;

import android.content.Intent;
import android.content.SharedPreferences;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.event.AppStartPreferences;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.TimedEvent;

/**
 * Foreground service that starts the servers and checks on them when started again.
 */
public class RseService extends ForegroundServiceBase {
  private static final String TAG = TurnstileUtils.createLogTag(RseService.class.getSimpleName());

  SharedPreferences prefs;
  AmazonMinerva minerva;
  KeyboardEventReceiver keyboardEventReceiver;

  TurnstileSetupController controller;
  MetricRecorder eventSink;

  private void recordStartupLatency() {
    long appStartTime = AppStartPreferences.getAppStartMillis(prefs);
    // A stored value of zero or less records nothing; e.g. an app start at 1000 with now at 1450
    // records a 450 ms event.
    if (appStartTime > 0) {
      long currentTime = System.currentTimeMillis();
      eventSink.record(new TimedEvent(currentTime - appStartTime));
    }
  }

  @Override
  protected String getTag() {
    return TAG;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Must come first: startAsForeground and every step after it use the injected logger,
    // controller and receiver.
    TurnstileRegistry.getInstance().injectRseService(this);

    startAsForeground();
    logger.debug(TAG, "onCreate");

    // Runs before controller.start, because the controller clears the stored app start time once
    // the servers are secured.
    recordStartupLatency();
    controller.start();

    keyboardEventReceiver.register(this);
  }

  @Override
  public void onDestroy() {
    controller.stopServers();
    keyboardEventReceiver.unregister(this);
    minerva.shutdown();
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    controller.checkServerHealth();
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    return super.onUnbind(intent);
  }
}
