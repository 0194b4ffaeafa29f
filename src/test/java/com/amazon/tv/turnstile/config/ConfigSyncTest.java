/*
 * Checks config sync through a real DeviceHost launch, waiting for the keystore entry "turnstile"
 * as the sign that enrollment has ended before inspecting the stored next sync time, the vendor
 * preferences and the keystore. sync drives a ConfigSyncManager directly and reports which
 * listener callback fired, while CloudHost.remoteConfig is told to refuse requests or given an
 * edited config to steer each outcome. Every test stops the host afterwards.
 */
package com.amazon.tv.turnstile.config;

import static com.amazon.tv.turnstile.SecurityChecks.await;
import static com.amazon.tv.turnstile.SecurityChecks.hasEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.turnstile.CloudHost;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.config.vendor.Vendor;
import com.amazon.tv.turnstile.security.b.VendorCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Remote config sync, its schedule, the vendor cache and revocation. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {
    /**
     * One hour in milliseconds, the delay expected after modified, unmodified and failed syncs.
     */
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    private final DeviceHost host = new DeviceHost();
    /**
     * Reads the next sync time the app persisted.
     */
    private final NextSyncTimeStore nextSync = new NextSyncTimeStore();

    @After
    public void tearDown() {
        host.stop();
    }

    /** The stored next sync time is this delay after a moment between since and now. */
    private void assertNextSyncIn(long since, long delay) {
        long next = nextSync.readNextSyncTime();
        // The app computed the time at some moment between since and now, so with since at T and a
        // one-hour delay the stored value must lie between T+1h and now+1h.
        assertTrue(next + " after " + since, next >= since + delay && next <= System.currentTimeMillis() + delay);
    }

    /** Runs one sync now and returns which outcome the sync listeners were told. */
    private String sync() throws InterruptedException {
        // Holds a single outcome, the first callback that fires.
        BlockingQueue<String> outcome = new ArrayBlockingQueue<>(1);
        // The manager comes from a new UpgradeSyncHandler, not from the running app.
        ConfigSyncManager manager = new UpgradeSyncHandler().syncManager;
        SyncListener listener = new SyncListener() {
            @Override
            public void onSyncThrottled() {
                outcome.add("throttled");
            }

            @Override
            public void onSyncFailed() {
                outcome.add("failed");
            }

            @Override
            public void onConfigUnmodified() {
                outcome.add("unmodified");
            }

            @Override
            public void onConfigUpdated(SyncConfig config) {
                outcome.add("modified");
            }
        };
        manager.addSyncListener(listener);
        manager.start();
        // Waits up to ten seconds; if no callback arrives the result is null and the caller's
        // assertEquals fails.
        String result = outcome.poll(10, TimeUnit.SECONDS);
        // Removed so a later sync in the same test does not feed this queue.
        manager.removeSyncListener(listener);
        return result;
    }

    @Test
    public void modifiedConfigStoresVendorsEncryptedAndSchedulesNextSyncAfterTtl() throws Exception {
        long since = System.currentTimeMillis();
        host.launch();
        await("enrollment ends", () -> hasEntry("turnstile"));

        assertNextSyncIn(since, HOUR);
        SharedPreferences stored = host.app.getSharedPreferences("vendors_shared_prefs_file", Context.MODE_PRIVATE);
        // The served config is expected to produce three stored entries, and the open vendor's raw
        // API key must not appear anywhere in their text.
        assertEquals(3, stored.getAll().size());
        assertFalse(stored.getAll().toString().contains("open-vendor-api-key"));
        Vendor vendor = new VendorCache().findVendor("paired-vendor-api-key");
        assertEquals("Paired Vendor", vendor.getName());
        assertTrue(vendor.isPinExchangeRequired());
    }

    @Test
    public void unmodifiedFailedAndThrottledSyncsAreRescheduled() throws Exception {
        host.launch();
        await("enrollment ends", () -> hasEntry("turnstile"));

        long since = System.currentTimeMillis();
        assertEquals("unmodified", sync());
        assertNextSyncIn(since, HOUR);
        // A 503 with no retry value makes the sync fail, and it is still rescheduled one hour out.
        CloudHost.remoteConfig.refuse(503, 0);
        assertEquals("failed", sync());
        assertNextSyncIn(since, HOUR);
        // A 429 with 7200 gives "throttled" and a next sync two hours out, so the 7200-second
        // value replaces the default hour.
        CloudHost.remoteConfig.refuse(429, 7200);
        assertEquals("throttled", sync());
        assertNextSyncIn(since, 2 * HOUR);
    }

    @Test
    public void cachedConfigServesTheDefaultCertificateWhenSyncFails() throws Exception {
        // Seeds the cached config before launch so that, with the fetch refused, the app has only
        // the cache to work from.
        host.app.getSharedPreferences("remote_configuration", Context.MODE_PRIVATE).edit()
                .putString("arn:aws:remote-config:us-west-2:000000000000:appConfig:REMOTE_CONFIG_APP_ID",
                        CloudHost.remoteConfig.getConfig())
                .commit();
        CloudHost.remoteConfig.refuse(503, 0);

        long since = System.currentTimeMillis();
        host.launch();
        await("the default entry is stored", () -> hasEntry("default_turnstile"));
        // The default entry can appear before the failed sync is rescheduled, so this second wait
        // is needed before asserting the time.
        await("the failed sync is rescheduled", () -> nextSync.readNextSyncTime() > System.currentTimeMillis());

        assertNextSyncIn(since, HOUR);
        await("enrollment ends", () -> hasEntry("turnstile"));
    }

    @Test
    public void upgradeSyncsBeforeSetupAndIsMarkedHandled() throws Exception {
        SharedPreferences prefs = host.app.getSharedPreferences("com.amazon.tv.turnstile", Context.MODE_PRIVATE);
        // A stored versionCode of 42 stands for an earlier install; after launch it must read -1,
        // marking the upgrade handled.
        prefs.edit().putInt("versionCode", 42).commit();

        host.launch();
        await("enrollment ends", () -> hasEntry("turnstile"));

        assertEquals(-1, prefs.getInt("versionCode", 0));
    }

    @Test
    public void revokedAuthorityInSyncedConfigRemovesTheIssuedCertificateUntilTheNextStart() throws Exception {
        host.launch();
        await("enrollment ends", () -> hasEntry("turnstile"));

        // Editing the authority path in the served config makes the next sync report a modified
        // config, which must remove "turnstile"; only a fresh launch enrolls again.
        CloudHost.remoteConfig.setConfig(CloudHost.remoteConfig.getConfig()
                .replace("certificate-authority/retired-ca", "certificate-authority/stand-in-ca"));
        assertEquals("modified", sync());
        assertFalse(hasEntry("turnstile"));

        host.stop();
        host.launch();
        await("the next start enrolls again", () -> hasEntry("turnstile"));
    }
}
