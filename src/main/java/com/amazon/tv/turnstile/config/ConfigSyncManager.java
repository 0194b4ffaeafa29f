/*
 * Keeps the Turnstile sync configuration current. It first reads the configuration the remote
 * configuration client already holds, then syncs it from the server. Each sync result arrives in
 * SyncCallback, which records a metric and acts on the new config. The callback then stores the
 * absolute time of the next sync in NextSyncTimeStore and schedules that sync on the executor, so
 * syncs chain on their own. One configuration listener and any number of sync listeners are told
 * each outcome. Injection through TurnstileRegistry happens in the constructor, so the registry
 * must be set first.
 */
package com.amazon.tv.turnstile.config;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.UpdateStatus;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.SyncCallbackEvent;
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;
import com.google.gson.Gson;

import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Configuration fetching module; has a sync callback for notifying consumers. */
public class ConfigSyncManager {
  private static final String TAG = TurnstileUtils.createLogTag(ConfigSyncManager.class.getSimpleName());

  /**
   * Set when a sync starts; reportStatus measures callback latency from it.
   */
  private long lastSyncTime;

  RemoteConfigurationManager arcusClient;

  RequestLogger logger;

  MetricRecorder metrics;

  VendorCache vendorCache;

  KeyStoreCertificateRemover certificateRemover;

  /**
   * Last successfully parsed config; null until the first one is applied, and updateConfiguration
   * never sets it back to null.
   */
  private SyncConfig currentConfig;

  /**
   * Only one configuration listener is held; setting another replaces it.
   */
  private ConfigurationListener configurationListener;

  private final NextSyncTimeStore nextSyncStore;
  private final ScheduledExecutorService scheduler;
  private SyncCallback syncCallback;
  /**
   * A synchronized list, but iteration still takes its lock by hand, as every notification loop
   * here does.
   */
  private final List<SyncListener> syncListeners;

  /**
   * Requires TurnstileRegistry to be populated; the remaining fields are assigned after injection.
   */
  ConfigSyncManager(NextSyncTimeStore nextSyncStore, ScheduledExecutorService scheduler) {
    TurnstileRegistry.getInstance().inject(this);
    this.nextSyncStore = nextSyncStore;
    this.scheduler = scheduler;
    this.syncCallback = new SyncCallback();
    syncListeners = Collections.synchronizedList(new ArrayList<>());
  }

  public ConfigSyncManager() {
    // By default a single thread runs every scheduled sync, so they never overlap on the
    // scheduler.
    this(new NextSyncTimeStore(), Executors.newSingleThreadScheduledExecutor());
  }

  /**
   * Gson maps JSON keys onto SyncConfig fields; callers treat a null result as no usable config.
   */
  private SyncConfig parseConfig(String configuration) {
    Gson gson = new Gson();
    return gson.fromJson(configuration, SyncConfig.class);
  }

  /**
   * Persists now plus delay, then reschedules from that stored time, so the wait survives a
   * restart and scheduleDeferredSync can honour it.
   */
  private void scheduleNextSync(long delay) {
    logger.debug(TAG, "Scheduling next sync");
    nextSyncStore.writeNextSyncTime(delay);
    scheduleSync();
  }

  /**
   * A null config leaves currentConfig unchanged and the listener uncalled.
   */
  private void updateConfiguration(SyncConfig configuration) {
    logger.info(TAG, "Configuration is updated");
    if (configuration == null) {
      logger.warn(TAG,"setConfiguration received a null configuration. Keeping previous config.");
      return;
    }
    currentConfig = configuration;
    if (configurationListener != null) {
      logger.info(TAG, "Configuration Update Listener is set");
      configurationListener.onConfigurationUpdated(configuration);
    }
  }

  private void setUpArcusSync() {
    logger.debug(TAG, "Setting up Arcus Sync Manager");
    // Only a non-empty configuration already held by the client is parsed and applied, which gives
    // consumers a config before the network sync finishes.
    Configuration arcusConfig = arcusClient.openConfiguration();
    boolean arcusConfigIsEmpty = arcusConfig.getAttributes().isEmpty();

    if (!arcusConfigIsEmpty) {
      updateConfiguration(parseConfig(arcusConfig.getAsJsonString()));
    }
  }

  private void scheduleSync() {
    long delay = getDelayUntilNextSync();
    logger.info(TAG, "Next sync in " + TimeUnit.MINUTES.convert(delay, TimeUnit.MILLISECONDS) + " minutes.");
    scheduler.schedule(() -> {
      performSync();
    }, delay, TimeUnit.MILLISECONDS);
  }

  private void performSync() {
    lastSyncTime = System.currentTimeMillis();
    arcusClient.sync(syncCallback);
  }

  /**
   * Example: a stored time 90,000 ms ahead of now gives a 90,000 ms delay; a past time, or the 0
   * the store returns when no file exists, gives 0 and the sync runs at once.
   */
  private long getDelayUntilNextSync() {
    long nextSyncTime = nextSyncStore.readNextSyncTime();
    long now = System.currentTimeMillis();

    return (now >= nextSyncTime) ? 0 : nextSyncTime - now;
  }

  private void setUpAndSync() {
    setUpArcusSync();
    performSync();
  }

  /**
   * Start getting configurations into the Config Manager
   */
  public void start() {
    setUpArcusSync();
    performSync();
  }

  /**
   * Adds listeners that will be notified of changes/failures to the sync with Arcus.
   *
   * @param listener the listener to be added
   */
  public void addSyncListener(SyncListener listener){
    syncListeners.add(listener);
  }

  /**
   * Adds the Configuration Update Listener to the Config Manager
   *
   * @param configurationListener the listener to be notified of configuration updates
   */
  void setConfigurationListener(ConfigurationListener configurationListener) {
    // A known config is replayed to the new listener at once; otherwise the locally held
    // configuration is loaded, which calls the listener if it has attributes.
    this.configurationListener = configurationListener;
    if (this.currentConfig != null) {
      this.configurationListener.onConfigurationUpdated(currentConfig);
    } else {
      setUpArcusSync();
    }
  }

  /** Schedules a sync after the previously requested sync delay period is over. */
  public void scheduleDeferredSync() {
    // Unlike start, this first waits for the persisted next-sync time; a missing or past time runs
    // the sync at once.
    long delay = getDelayUntilNextSync();
    scheduler.schedule(() -> {
      setUpAndSync();
    }, delay, TimeUnit.MILLISECONDS);
  }

  /**
   * Removes listeners that have been subscribed.
   * @param listener the listener to be removed
   */
  public void removeSyncListener(SyncListener listener) {
    syncListeners.remove(listener);
  }

  class SyncCallback implements ConfigurationSyncCallback {
    private void reportStatus(UpdateStatus status) {
      metrics.record(new SyncCallbackEvent(System.currentTimeMillis() - lastSyncTime, status.name()));
    }

    // Configuration was modified on the server
    @Override
    public void onConfigurationModified(Configuration eventConfig) {
      logger.info(TAG, "Arcus Configuration is modified");
      reportStatus(UpdateStatus.MODIFIED);
      SyncConfig configuration = parseConfig(eventConfig.getAsJsonString());

      if (configuration != null) {
        logger.info(TAG, "A valid new configuration is fetched");

        // Order matters: vendors are cached and revoked certificates removed before the sync
        // listeners and the configuration listener see the new config.
        vendorCache.storeVendors(configuration.getVendors());
        certificateRemover.removeCertificate(configuration.getRevokedArns());
        // ttl is in minutes; for example, 30 becomes 1,800,000 ms until the next sync.
        scheduleNextSync(TimeUnit.MILLISECONDS.convert(configuration.getTtl(), TimeUnit.MINUTES));
        synchronized (syncListeners) {
          for (SyncListener nextListener : syncListeners) {
            nextListener.onConfigUpdated(configuration);
          }
        }
        // Runs last, so currentConfig only changes after the side effects and the sync listeners.
        updateConfiguration(configuration);

      }else {
        // An unparsable result is handled as a failure, so a FAILURE metric follows the MODIFIED
        // one and the retry delay applies.
        onFailure(new InvalidObjectException("Invalid configuration received from server"));
      }
    }

    // Configuration is unchanged on the server
    @Override
    public void onConfigurationUnmodified(Configuration eventConfig) {
      logger.info(TAG, "Configuration is not modified scheduling next sync");
      reportStatus(UpdateStatus.UNMODIFIED);
      // Reuses the ttl of the config already held, since nothing new arrived.
      long ttl = TimeUnit.MILLISECONDS.convert(currentConfig.getTtl(), TimeUnit.MINUTES);
      scheduleNextSync(ttl);
      synchronized (syncListeners) {
        for (SyncListener nextListener : syncListeners) {
          nextListener.onConfigUnmodified();
        }
      }
    }

    // Sync failed
    @Override
    public void onFailure(Exception exception) {
      logger.errorWithThrowable(TAG, "Failed to sync latest config", exception);
      reportStatus(UpdateStatus.FAILURE);
      if (currentConfig != null) {
        logger.info(TAG, "Current Configuration is Not Null");
        long ttl = TimeUnit.MILLISECONDS.convert(currentConfig.getTtl(), TimeUnit.MINUTES);
        scheduleNextSync(ttl);
      } else {
        // With no config yet there is no ttl, so the retry comes after a fixed 60,000 ms.
        long oneMinute = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES);
        scheduleNextSync(oneMinute);
        logger.info(TAG, "Current configuration is null");
      }
      synchronized (syncListeners) {
        for (SyncListener nextListener : syncListeners) {
          nextListener.onSyncFailed();
        }
      }
    }

    // Sync was throttled; the argument is the delay in milliseconds
    @Override
    public void onThrottle(long delayInMs) {
      logger.info(TAG, "Sync request throttled, attempted to sync with "
          + "15 minutes of another attempt. Please check configuration" + delayInMs);
      reportStatus(UpdateStatus.THROTTLE);
      scheduleNextSync(delayInMs);
      synchronized (syncListeners) {
        for (SyncListener nextListener : syncListeners) {
          nextListener.onSyncThrottled();
        }
      }
    }
  }
}
