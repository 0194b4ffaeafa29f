/*
 * Shared base for foreground services. Each subclass supplies its log tag, and startAsForeground
 * posts an ongoing service notification and moves the service to the foreground. The logger field
 * must be set before any method here runs, because onDestroy, onStartCommand and the null-manager
 * path all log through it. onBind returns null, so clients cannot bind. onStartCommand returns
 * START_NOT_STICKY, so the system does not recreate the service after killing it.
 */
package com.amazon.tv.turnstile.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.amazon.tv.turnstile.R;
import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Base class for the foreground services. Provides common functionality for services to use.
 */
public abstract class ForegroundServiceBase extends Service {
  public RequestLogger logger;

  protected abstract String getTag();

  /** Builds the notification and starts the service in the foreground.
   * Build.VERSION.SDK_INT is checked as the notification is built differently based on API level.
   * Notifications need a channel on Android O or higher (API 26).
   */
  public void startAsForeground() {
    Notification.Builder notificationBuilder;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String id = "com.amazon.tv.turnstile";
      CharSequence name = "TurnstileServiceNotificationChannel";
      // IMPORTANCE_NONE keeps this channel's notifications out of sight, while still giving
      // startForeground a channel to use on API 26 and above.
      NotificationChannel channel = new NotificationChannel(
          id,
          name,
          NotificationManager.IMPORTANCE_NONE);
      channel.setLightColor(Color.BLUE);
      channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // Without a manager no channel can be created, so the method returns before startForeground
      // and the service stays in the background.
      if (notificationManager == null) {
        logger.error(getTag(), "startForeground Not called. Notification Manager Null");
        return;
      }
      notificationManager.createNotificationChannel(channel);

      notificationBuilder = new Notification.Builder(getApplicationContext(), id)
          .setSmallIcon(R.drawable.ic_firet_tv_logo);
    } else {
      notificationBuilder = new Notification.Builder(getApplicationContext())
          .setSmallIcon(R.drawable.ic_firet_tv_logo);
    }

    Notification notification = notificationBuilder
        .setOngoing(true)
        .setContentTitle(getString(R.string.notification_title))
        .setContentText(getString(R.string.notification_text))
        .setCategory(Notification.CATEGORY_SERVICE)
        .build();

    // The notification id passed to startForeground must not be zero; 1 satisfies that.
    startForeground(1, notification);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    logger.debug(getTag(), "OnDestroy");
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    logger.debug(getTag(), "onStartCommand");
    return Service.START_NOT_STICKY;
  }
}
