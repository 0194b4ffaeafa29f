package com.amazon.tv.turnstile.security.enrollment;

import android.content.SharedPreferences;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.CertificateIssueEvent;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;

import dagger.Lazy;

/**
 * {@link KeyStoreCertificateRemover} keeps the CA authority used to acquire the current
 * certificate and removes that certificate from the keystore when the saved CA authority
 * is in a given list, or when none was saved.
 */
public class KeyStoreCertificateRemover {
    private static final String TAG = TurnstileUtils.createLogTag(KeyStoreCertificateRemover.class.getSimpleName());

    Lazy<MetricRecorder> metrics;
    SharedPreferences preferences;
    RequestLogger logger;
    private int removedState = 0;

    public KeyStoreCertificateRemover() {
        TurnstileRegistry.getInstance().inject(this);
    }

    KeyStore createKeyStore() throws KeyStoreException {
        return KeyStore.getInstance("AndroidKeyStore");
    }

    public void saveCaAuthority(String caAuthority) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString("ca_authority_rn_key", caAuthority).apply();
    }

    /**
     * Removes the keystore certificate if its saved CA authority is in the given list.
     */
    public void removeCertificate(List<String> authorityList) {
        // A null or empty list removes nothing, even when no authority was saved.
        if (authorityList == null || authorityList.isEmpty()) {
            return;
        }
        String savedAuthority = preferences.getString("ca_authority_rn_key", null);
        // No saved authority counts as a match, so the entry is deleted.
        if (savedAuthority == null || authorityList.contains(savedAuthority)) {
            try {
                KeyStore keyStore = createKeyStore();
                // The keystore must be loaded before deleteEntry; AndroidKeyStore takes no input
                // stream.
                keyStore.load(null);
                keyStore.deleteEntry("turnstile");
                // Once any removal succeeds, this stays 1 for the life of the instance.
                removedState = 1;
                metrics.get().record(new CertificateIssueEvent(0, 0, removedState));
                logger.info(TAG, "Certificate removed from keystore");
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                logger.error(TAG, "KeyStoreException " + e);
            }
        }
    }


}
