/*
 * Supplies platform services and helper objects from the application given at construction, and
 * the factories in this package wrap them with null checks. System services are looked up by name
 * and cast. The executor, WakeLockHelper, TurnstileSetupController and RequestAuthorizer are built
 * anew on every call.
 */
package com.amazon.tv.turnstile.di.providers;

import amazon.media.AmazonAudioManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import androidx.work.WorkManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.hardware.input.Keyboard;
import com.amazon.tv.turnstile.TurnstileApplication;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.server.TurnstileSetupController;
import com.android.server.power.AmazonPowerManager;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides application-wide dependencies.
 */
public class AndroidModule {

  private TurnstileApplication application;

  public AndroidModule(TurnstileApplication application) {
    this.application = application;
  }


  Context getContext() {
    return application;
  }

  /**
   * The input manager must be non-null, and a keyboard is obtained on every call.
   */
  Keyboard provideKeyboard(AmazonInputManager inputManager) {
    return inputManager.getKeyboardManager().obtainKeyboard();
  }

  AmazonInputManager provideInputManager() {
    // getSystemService returns null for a name the platform does not register. The cast throws
    // ClassCastException if the registered object is another type.
    return (AmazonInputManager) application.getSystemService("amazon_input");
  }

  ExecutorService provideExecutorService() {
    // Five core threads run first, then tasks queue up to 1000, then up to five more threads
    // start. With 10 threads busy and 1000 tasks queued, the 1011th task makes execute throw
    // RejectedExecutionException under AbortPolicy. Extra threads that stay idle for 60 seconds
    // end.
    ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(1000);
    return new ThreadPoolExecutor(5, 10, 60L, TimeUnit.SECONDS, workQueue,
            new ThreadPoolExecutor.AbortPolicy());
  }

  SharedPreferences provideSharedPreferences() {
    // MODE_PRIVATE keeps the file to this app, and asking for the same name again returns the same
    // instance within the process.
    return application.getSharedPreferences("com.amazon.tv.turnstile", Context.MODE_PRIVATE);
  }

  PowerManager providePowerManager() {
    return (PowerManager) application.getSystemService("power");
  }

  WakeLockHelper provideWakeLockHelper() {
    return new WakeLockHelper();
  }

  @SuppressLint("ServiceCast")
  AmazonAudioManager provideAudioManager() {
    return (AmazonAudioManager) application.getSystemService("audio");
  }

  @SuppressLint("ServiceCast")
  ConnectivityManager provideConnectivityManager() {
    return (ConnectivityManager)application.getSystemService("connectivity");
  }

  TurnstileSetupController provideTurnstileSetupController() {
    return new TurnstileSetupController();
  }

  AmazonPowerManager provideAmazonPowerManager() {
    return (AmazonPowerManager) application.getSystemService("amazonpowermanagerservice");
  }

  RequestAuthorizer provideRequestAuthorizer() {
    return new RequestAuthorizer();
  }

  WorkManager provideWorkManager() {
    return WorkManager.getInstance();
  }

}
