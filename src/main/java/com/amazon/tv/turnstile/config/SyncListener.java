package com.amazon.tv.turnstile.config;

/**
 * <a>SyncListener</a>s can be subscribed to the <a>ConfigSyncManager</a> to be notified from the
 * server status and changes.
 *
 */
public interface SyncListener {

  /** Called when a sync is throttled by Arcus. */
  void onSyncThrottled();

  /** Called when the sync in which the listener is subscribed fails for any reason. */
  void onSyncFailed();

  /**
   *  Called when the current configuration is not modified with respect to the one received from
   *  the server.
   */
  void onConfigUnmodified();

  /**
   * Called with the new SyncConfig when the current configuration in Turnstile is updated.
   *
   * @param config the newly parsed config object
   */
  void onConfigUpdated(SyncConfig config);
}
