/*
 * Static setters that fill ConfigSyncManager's package-private dependencies one by one.
 * ConfigSyncManager uses these fields without null checks, so each must be set before start,
 * setConfigurationListener or any sync callback runs.
 */
package com.amazon.tv.turnstile.config;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

/**
 * Injection dispatcher class for {@link ConfigSyncManager}
 */
public final class SyncManagerInjector {
  /**
   * The client whose openConfiguration and sync calls drive every config fetch.
   */
  public static void injectArcusClient(ConfigSyncManager target, RemoteConfigurationManager client) {
    target.arcusClient = client;
  }

  public static void injectLogger(ConfigSyncManager target, RequestLogger logger) {
    target.logger = logger;
  }

  public static void injectMetrics(ConfigSyncManager target, MetricRecorder metrics) {
    target.metrics = metrics;
  }

  public static void injectVendorCache(ConfigSyncManager target, VendorCache vendorCache) {
    target.vendorCache = vendorCache;
  }

  /**
   * Receives the revoked ARN list of each modified config.
   */
  public static void injectCertificateRemover(ConfigSyncManager target, KeyStoreCertificateRemover certificateRemover) {
    target.certificateRemover = certificateRemover;
  }
}
