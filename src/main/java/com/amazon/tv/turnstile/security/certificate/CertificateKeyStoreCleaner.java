/*
 * Deletes one keystore alias if it exists, and for each deletion records a
 * DefaultEntryDeletedEvent and logs it. The constructor fills metrics and logger from the
 * registry, and removeEntry needs both.
 */
package com.amazon.tv.turnstile.security.certificate;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.DefaultEntryDeletedEvent;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.security.KeyStore;
import java.security.KeyStoreException;

public class CertificateKeyStoreCleaner {
    private static final String TAG = TurnstileUtils.createLogTag(CertificateKeyStoreCleaner.class.getSimpleName());

    MetricRecorder metrics;
    RequestLogger logger;

    public CertificateKeyStoreCleaner() {
        TurnstileRegistry.getInstance().inject(this);
    }

    public void removeEntry(KeyStore keyStore, String alias) throws KeyStoreException {
        // A missing alias is a no-op: nothing is deleted, recorded or logged.
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias);
            metrics.record(new DefaultEntryDeletedEvent(1));
            logger.info(TAG, "key store entry removed");
        }
    }
}
