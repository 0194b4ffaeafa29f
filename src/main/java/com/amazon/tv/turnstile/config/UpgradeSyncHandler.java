/*
 * Decides at startup whether to block for a configuration sync. When the stored versionCode
 * preference is anything other than -1, an upgrade is pending. It then registers a SyncListener,
 * starts ConfigSyncManager and waits up to seven seconds on a latch that any sync outcome
 * releases. After that it records timeout, interruption and network-type metrics. Otherwise it
 * only schedules a deferred sync.
 */
package com.amazon.tv.turnstile.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.NetworkTypeEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.SyncUpgradeEvent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Provides a mechanism to synchronously trigger a Turnstile configuration sync on first boot after
 * App upgrade. Otherwise a deferred sync is scheduled. See {@link ConfigSyncManager#scheduleDeferredSync}.
 */
public class UpgradeSyncHandler {
    private static final String TAG = TurnstileUtils.createLogTag(UpgradeSyncHandler.class.getSimpleName());

    /**
     * Upper bound on how long handleUpgrade blocks its caller while waiting for the first sync.
     */
    private static final int SYNC_TIMEOUT_MILLIS = 7000;

    ConfigSyncManager syncManager;

    SharedPreferences preferences;

    RequestLogger logger;

    Context context;

    MetricRecorder metrics;

    /**
     * Ints of 0 or 1, passed as such to SyncUpgradeEvent.
     */
    private int timedOut = 0; // Set to 1 when the sync wait timed out
    private int interrupted = 0; // Set to 1 when the sync wait was interrupted

    public UpgradeSyncHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    private void markUpgradeHandled() {
        // Writing -1 is what makes isUpgradePending return false from now on.
        preferences.edit().putInt("versionCode", -1).apply();
    }

    private boolean isUpgradePending() {
        // A missing key reads as -1, so no stored version means no pending upgrade.
        return -1 != preferences.getInt("versionCode", -1);
    }

    private void reportNetworkType() {
        // Reported only when TurnstileUtils.isFireTv is true and a network is active; any type
        // other than Wi-Fi or Ethernet counts as other.
        if (!TurnstileUtils.isFireTv(context)) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return;
        }
        switch (activeNetwork.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                metrics.record(new NetworkTypeEvent("wifi"));
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                metrics.record(new NetworkTypeEvent("ethernet"));
                break;
            default:
                metrics.record(new NetworkTypeEvent("other"));
        }
    }

    public void handleUpgrade() {
        // Our job is done unless we just upgraded
        if (isUpgradePending()) {
            logger.info(TAG, "Sync arcus after App upgrade");
            // Synchronously get a Turnstile config sync. Latch is used because asynchronous logic is
            // used.
            final CountDownLatch latch = createSyncLatch();
            // Every outcome releases the latch, but only a modified or unmodified config marks the
            // upgrade handled, so failure, throttling or a timeout leave it pending for the next
            // call.
            SyncListener listener = new SyncListener() {

                private void completeSync() {
                    logger.info(TAG, "Sync complete");
                    latch.countDown();
                }

                @Override
                public void onSyncThrottled() {
                    completeSync();
                }

                @Override
                public void onSyncFailed() {
                    completeSync();
                }

                @Override
                public void onConfigUnmodified() {
                    markUpgradeHandled();
                    completeSync();
                }

                @Override
                public void onConfigUpdated(SyncConfig config) {
                    markUpgradeHandled();
                    completeSync();
                }
            };
            // Registered before start so the first callback cannot be missed.
            syncManager.addSyncListener(listener);
            syncManager.start();
            try {
                logger.info(TAG, "Waiting for Arcus sync");
                // await returns false when 7000 ms pass with no callback; the sync itself keeps
                // running, and later results still update the config.
                if (!latch.await(SYNC_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                    timedOut = 1;
                    metrics.record(new SyncUpgradeEvent(timedOut, interrupted));
                }
            } catch (InterruptedException e) {
                logger.error(TAG, "Interrupted while waiting for Arcus sync: " + e);
                interrupted = 1;
                metrics.record(new SyncUpgradeEvent(timedOut, interrupted));
            }
            // Removed whatever the outcome, so this one-shot listener is not kept for later syncs.
            syncManager.removeSyncListener(listener);
            reportNetworkType();
        } else {
            // Schedule a sync for when the previously requested delay is over.
            syncManager.scheduleDeferredSync();
        }
    }

    /**
     * A separate package-private factory, so a different latch can be substituted.
     */
    CountDownLatch createSyncLatch() {
        return new CountDownLatch(1);
    }

}
