/*
 * Holds the latest SyncConfig and fans it out to subscribers. On construction it registers its
 * setConfiguration with ConfigSyncManager, which may call back right away. Each new config is then
 * passed to every subscribed listener, and new subscribers get the current config immediately.
 */
package com.amazon.tv.turnstile.config;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.NonNull;

/** Module for Turnstile configuration. */
public class ConfigurationStore {
  private static final String TAG = "b";

  dagger.Lazy<ConfigSyncManager> configSource;

  RequestLogger logger;

  /**
   * A set, so subscribing the same listener twice still notifies it once per update.
   */
  private final Set<ConfigurationListener> listeners = new HashSet<>();

  private SyncConfig currentConfig;

  public ConfigurationStore() {
    TurnstileRegistry.getInstance().inject(this);
    subscribeToConfigSource();
  }

  private void subscribeToConfigSource() {
    configSource.get().setConfigurationListener(this::setConfiguration);
  }

  /**
   * Each listener gets the value of currentConfig at the time the loop runs, read under the same
   * lock.
   */
  private void notifySubscribers(List<ConfigurationListener> listenersToAlert) {
    logger.info(TAG, "Notifying subscribers");
    synchronized (this) {
      for (ConfigurationListener listener : listenersToAlert) {
        listener.onConfigurationUpdated(currentConfig);
      }
    }
  }

  void setConfiguration(SyncConfig config) {
    logger.info(TAG, "Setting a new configuration");
    List<ConfigurationListener> listenersToAlert;
    synchronized (this) {
      currentConfig = config;
      // Copies the listeners under the lock so that later subscribe or unsubscribe calls do not
      // disturb the loop.
      listenersToAlert = new ArrayList<>(listeners);
    }
    logger.info(TAG, "Scheduling notification to subscribers");
    notifySubscribers(listenersToAlert);
  }

  public void subscribe(@NonNull ConfigurationListener listener) {
    logger.info(TAG, "Listener " + listener.toString() + " subscribed");
    SyncConfig config = null;

    synchronized (this) {
      listeners.add(listener);
      if (currentConfig != null) {
        config = currentConfig;
      }
    }
    if (config != null) {
      logger.info(TAG, "Already configuration is available");
      // Called outside the lock with the config captured inside it.
      listener.onConfigurationUpdated(config);
    }
  }

  public void unsubscribe(@NonNull ConfigurationListener listener) {
    logger.info(TAG, "Listener " + listener.toString() + " unsubscribed");
    synchronized (this) {
      listeners.remove(listener);
    }
  }
}
