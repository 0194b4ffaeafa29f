/*
 * Static setters that assign ConfigurationStore's package-private dependencies; both must be set
 * before subscribeToConfigSource runs in its constructor.
 */
package com.amazon.tv.turnstile.config;

import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Injection dispatcher class for {@link ConfigurationStore}
 */
public final class ConfigurationStoreInjector {
  public static void injectConfigSource(
      ConfigurationStore target, dagger.Lazy<ConfigSyncManager> configSource) {
    target.configSource = configSource;
  }

  public static void injectLogger(ConfigurationStore target, RequestLogger logger) {
    target.logger = logger;
  }
}
