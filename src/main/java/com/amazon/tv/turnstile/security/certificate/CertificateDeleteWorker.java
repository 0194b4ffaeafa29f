/*
 * Background job that deletes the "default_turnstile" entry from the Android keystore and, when
 * the servers are running, stops and restarts them. The constructor fills its collaborators
 * through the registry. doWork loads the keystore, passes it to the cleaner, then checks the setup
 * controller. A keystore error is recorded as a certificate-issue metric and logged, and the job
 * ends in failure.
 */
package com.amazon.tv.turnstile.security.certificate;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.CertificateIssueEvent;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.TurnstileSetupController;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class CertificateDeleteWorker extends Worker {
    private static final String TAG = TurnstileUtils.createLogTag(CertificateDeleteWorker.class.getSimpleName());

    CertificateKeyStoreCleaner keyStoreCleaner;
    MetricRecorder metrics;
    RequestLogger logger;
    TurnstileSetupController setupController;
    /**
     * Only ever set to 1, on the error path, where it becomes the third value of the recorded
     * CertificateIssueEvent.
     */
    private int deleteExceptionCount = 0;

    public CertificateDeleteWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        // Fields are filled here by injection; doWork() uses them without null checks.
        TurnstileRegistry.getInstance().injectCertificateDeleteWorker(this);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            logger.info(TAG, "do work");
            KeyStore keyStore = createKeyStore();
            // An AndroidKeyStore instance must be loaded before any lookup or delete; it takes no
            // input stream, hence null.
            keyStore.load(null);
            keyStoreCleaner.removeEntry(keyStore, "default_turnstile");

            // The restart happens only after the entry is gone; servers that were stopped stay
            // stopped.
            if (setupController.areServersRunning()) {
                setupController.stopServers();
                setupController.start();
            }

            return ListenableWorker.Result.success();
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            deleteExceptionCount = 1;
            metrics.record(new CertificateIssueEvent(0, 0, deleteExceptionCount));
            logger.error(TAG, "Key store exception while deleting entry" + e);
        }
        // Reached only after a caught keystore exception; WorkManager treats failure as final and
        // does not retry the job.
        return ListenableWorker.Result.failure();
    }

    KeyStore createKeyStore() throws KeyStoreException {
        return KeyStore.getInstance("AndroidKeyStore");
    }
}
