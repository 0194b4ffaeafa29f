/*
 * Wraps AndroidModule's connectivity service lookup as a Dagger Factory and looks the service up
 * again on each get.
 */
package com.amazon.tv.turnstile.di.providers;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidModule module;

  public ConnectivityManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager();
  }

  public static Factory<ConnectivityManager> create(AndroidModule module) {
    return new ConnectivityManagerFactory(module);
  }

  /**
   * getSystemService can yield null. This turns that into a NullPointerException with the message
   * below instead of handing out null.
   */
  public ConnectivityManager provideConnectivityManager() {
    return Preconditions.checkNotNull(module.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
