/*
 * Starts RseService as soon as this activity is created, then finishes the activity at once. The
 * registry injects the logger before it is used. On API 26 and above the service is started as a
 * foreground service, and RseService then calls startForeground from its onCreate.
 */
package com.amazon.tv.turnstile.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

/**
 * Activity that starts RseService and finishes right away.
 */
public class DialLaunchActivity extends Activity {
  private static final String TAG = TurnstileUtils.createLogTag("DialLaunchActivity");

  RequestLogger logger;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before the logging below, since logger is only set through injection.
    TurnstileRegistry.getInstance().injectDialLaunchActivity(this);

    Intent intent = new Intent(this, RseService.class);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      logger.info(TAG, "Launching RseService as foreground service.");
      startForegroundService(intent);
    } else {
      logger.info(TAG, "Launching RseService.");
      startService(intent);
    }
    finish();
  }
}
