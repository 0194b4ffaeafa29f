package com.amazon.tv.turnstile.config;

/**
 * Subscribers to <a>ConfigurationStore</a> will implement a {@code ConfigurationListener} to get notified about
 * configuration changes in Turnstile.
 */
public interface ConfigurationListener {

  /**
   * Called when the current configuration in Turnstile is updated.
   *
   * @param config the newly parsed config object
   */
  void onConfigurationUpdated(SyncConfig config);
}
