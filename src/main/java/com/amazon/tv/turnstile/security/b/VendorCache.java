/*
 * Resolves a vendor by API key through three tiers: a five-entry in-memory LRU cache, then an
 * encrypted preferences file holding one JSON entry per key, then a blocking Arcus configuration
 * fetch whose vendor list replaces the stored one. If the constructor cannot build the encrypted
 * store, prefs stays null and only the memory cache and the Arcus path remain. Failures are
 * reported as ArcusConfigErrorEvent metrics using flags kept in this instance.
 */
package com.amazon.tv.turnstile.security.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.LruCache;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.config.SyncConfig;
import com.amazon.tv.turnstile.config.vendor.Vendor;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.ArcusConfigErrorEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.ExceptionEvent;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Encrypted cache of vendor information keyed by vendor API key. Falls back
 * to the Arcus configuration when a vendor is not stored yet.
 *
 * AES256 encryption used.
 *
 */
public class VendorCache {

    private static final String TAG = TurnstileUtils.createLogTag(VendorCache.class.getSimpleName());

    Context context;
    RequestLogger logger;
    Gson gson;
    SharedPreferences prefs;
    MetricRecorder metrics;

    /**
     * Error flags go from 0 to 1 and are never reset here, so every later event from this instance
     * still reports an earlier failure.
     */
    private int sharedPrefsError = 0;
    private int arcusError = 0;
    private String errorName = "";
    private String currentVendor = "";

    /**
     * In-memory cache holding up to 5 vendors.
     */
    private final LruCache<String, Vendor> vendorMemCache;

    public VendorCache() {
        TurnstileRegistry.getInstance().inject(this);

        // LruCache counts one unit per entry by default, so this holds five vendors; the sixth put
        // evicts the least recently used.
        vendorMemCache = new LruCache<>(5);
        try {
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            // Key names use the deterministic AES256_SIV scheme, so the same API key always maps
            // to the same stored entry and can be looked up directly.
            prefs = EncryptedSharedPreferences.create(
                    context,
                    "vendors_shared_prefs_file",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException exception) {
            // prefs stays null here, which loadVendor and storeVendors check before any storage
            // access.
            logger.error(TAG, "Exception while creating shared prefs");
            metrics.record(new ExceptionEvent(1));
        }
    }

    /** Use SharedPreferences to store and retrieve vendor info
     * @param apiKey key for vendor to be found in either memory cache or storage
     * @return The stored vendor, or null if none is found
     */
    private Vendor loadVendor(String apiKey) {
        Vendor vendor = vendorMemCache.get(apiKey);
        if (vendor != null) {
            logger.info(TAG, "Vendor is retrieved from cache");
            return vendor;
        } else if(prefs == null) {
            return null;
        }

        try {
            // Any exception from reading or parsing is caught, leaving vendor null so findVendor
            // falls through to Arcus.
            vendor = gson.fromJson(prefs.getString(apiKey, ""), Vendor.class);
        } catch (Exception exception) {
            logger.info(TAG, "Exception while retrieving from shared prefs");
            errorName = exception.getClass().getSimpleName();
            metrics.record(new ArcusConfigErrorEvent(sharedPrefsError, arcusError, errorName));
        }
        if (vendor != null) {
            logger.info(TAG, "Vendor is retrieved from Shared prefs");
            // Cached under the key inside the stored vendor, not the requested key.
            vendorMemCache.put(vendor.getApiKey(), vendor);
        }
        return vendor;
    }

    /**
     * @param vendorApiKey - The identifier required to load the vendor
     * @return - The vendor information
     */
    public Vendor findVendor(String vendorApiKey) {
        Vendor vendor = loadVendor(vendorApiKey);
        if (vendor != null) {
            currentVendor = vendor.getName();
            return vendor;
        }

        logger.info(TAG, "Trying Arcus in case of shared prefs write fails");
        // Reaching here means neither cache tier held the key; the flag is recorded before the
        // Arcus attempt.
        sharedPrefsError = 1;
        metrics.record(new ArcusConfigErrorEvent(sharedPrefsError, arcusError, errorName));
        ConfigFetcher configFetcher = createConfigFetcher();
        SyncConfig syncConfig = configFetcher.fetchConfig();

        if (syncConfig != null) {
            List<Vendor> vendors = syncConfig.getVendors();
            // The loop does not stop at a match; if two vendors share the key, the last one wins
            // and the list is stored once per match.
            for (Vendor v: vendors) {
                if (v.getApiKey().equals(vendorApiKey)) {
                    logger.info(TAG, "Vendor found in Arcus");
                    // Storing the whole list, not only the match, lets later lookups for other
                    // vendors hit storage instead of Arcus.
                    storeVendors(vendors);
                    currentVendor = v.getName();
                    vendor = v;
                }
            }
        } else {
            Log.i(TAG, "Arcus configuration is null");
            arcusError = 1;
            currentVendor = "";
            metrics.record(new ArcusConfigErrorEvent(sharedPrefsError, arcusError, errorName));
        }
        // Returns null when the configuration is missing or has no vendor with this key; in the
        // second case currentVendor keeps its previous value.
        return vendor;
    }

    public String getCurrentVendor() {
        return currentVendor;
    }

    public void storeVendors(List<Vendor> vendors) {
        logger.info(TAG, "Inserting vendors in shared prefs");
        if (prefs == null) {
            logger.info(TAG, "Shared prefs are null");
            return;
        }
        // Clearing both tiers first means vendors absent from the new list disappear from storage
        // and memory.
        vendorMemCache.evictAll();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        for (Vendor vendor: vendors) {
            logger.debug(TAG, "Updating or inserting vendor into shared prefs");
            editor.putString(vendor.getApiKey(), gson.toJson(vendor));
        }
        // apply writes to disk asynchronously, though reads through this prefs instance see the
        // new values at once.
        editor.apply();
    }

    ConfigFetcher createConfigFetcher() {
        return new ConfigFetcher();
    }
}
