/*
 * Brings the HTTP and socket servers up over TLS and checks on them afterwards. start creates a
 * one-count latch and queues the token prefetch and the credential setup on the injected executor.
 * The setup task waits up to five seconds on that latch once it needs the token. The keystore, key
 * manager factory and timing fields are shared by those tasks and the enrollment callback. Each
 * failure along the path ends in failureHandler.handleUnrecoverableError with the current
 * errorCode, and metrics go to eventSink at each step.
 */
package com.amazon.tv.turnstile.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.config.SyncConfig;
import com.amazon.tv.turnstile.config.UpgradeSyncHandler;
import com.amazon.tv.turnstile.remote.ErrorHandler;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.security.AuthTokenProvider;
import com.amazon.tv.turnstile.security.certificate.CertificateDeleteWorker;
import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleaner;
import com.amazon.tv.turnstile.security.certificate.CertificateSource;
import com.amazon.tv.turnstile.security.b.ConfigFetcher;
import com.amazon.tv.turnstile.security.a.CredentialsFetcher;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManager;
import com.amazon.tv.turnstile.security.enrollment.EnrollmentListener;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;
import com.amazon.tv.turnstile.security.model.SessionCredentials;
import com.amazon.tv.turnstile.security.model.HostCertificate;
import com.amazon.tv.turnstile.event.AppStartPreferences;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.CertificateCountEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.CertificateDurationEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.DurationTimingEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.FetchResponseEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.MultipleCertificateIssueEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.ServerDeadEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.UserTokenStatusEvent;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;

/**
 * Class responsible for initializing the servers. Two tasks run on the executor:
 *
 * 1. One prefetches the user token.
 *
 * 2. The other loads the device specific certificate from the keystore. If it is missing or
 *    not valid, the default certificate from the config is stored, the servers are secured
 *    with it and a device specific certificate is requested with the user token. Once that
 *    request succeeds, the new certificate is stored in the keystore and a worker is scheduled
 *    to delete the default one.
 **/

public class TurnstileSetupController {
  private static final String TAG = TurnstileUtils.createLogTag(TurnstileSetupController.class.getSimpleName());

  dagger.Lazy<CertificateEnrollmentManager> enrollmentManager;
  dagger.Lazy<KeyStoreCertificateRemover> certificateRemover;
  TurnstileHttpServer httpServer;
  ClientSocketServer socketServer;

  ExecutorService executor;
  Context context;
  SharedPreferences prefs;
  MetricRecorder eventSink;
  RequestLogger logger;

  AuthTokenProvider tokenFetcher;
  ConfigFetcher configFetcher;
  CredentialsFetcher credentialSource;
  CertificateKeyStoreCleaner keyStoreCleaner;
  WorkManager workManager;
  UpgradeSyncHandler upgradeSyncHandler;
  ErrorHandler failureHandler;
  Random random;
  /**
   * Created in start and counted down once by prefetchUserToken; awaitPrefetch waits on it, so
   * start must run before verifyUserToken.
   */
  CountDownLatch startLatch;
  /**
   * Written on the prefetch thread before it counts down the latch, and read in verifyUserToken.
   */
  private long prefetchDuration;
  /**
   * Set by initKeyStore on the setup thread and used by every later certificate step, including
   * the enrollment callback.
   */
  private KeyManagerFactory keyManagerFactory;
  private KeyStore keyStore;
  /**
   * Zero until checkServerHealth finds dead servers and sets it to 1; it is passed with every
   * unrecoverable error report.
   */
  private int errorCode = 0;
  private int retryCount = 0;
  private int duplicateFlag = 0;

  public TurnstileSetupController() {
    // Injection fills the package-private fields, so the controller can be used right after
    // construction.
    TurnstileRegistry.instance.inject(this);
  }

  /**
   * Requests a device specific certificate using the user token and stores it in the keystore.
   */
  private void setupAwsSignedTls(SyncConfig config) {
    logger.info(TAG, "setupAWSSignedTLS");
    // Only records a metric; the request below still goes ahead when a duplicate is detected.
    checkDuplicateGeneration();
    // May block up to five seconds on the prefetch latch; on false the error has already been
    // reported.
    if (!verifyUserToken()) {
      return;
    }

    long startTime = System.currentTimeMillis();
    SessionCredentials credentials = fetchCredentials();
    // Covers all attempts, including backoff sleeps, and is reported only when no credentials came
    // back.
    long fetchDuration = System.currentTimeMillis() - startTime;

    if (credentials != null) {
      enrollmentManager.get().enroll(new EnrollmentListener() {
        @Override
        public void onCertificateReceived(HostCertificate credentials) {
          try {
            // Stored under the alias that loadDeviceCredentials checks on later starts, so those
            // starts skip the default certificate.
            storeKeyEntry("turnstile", credentials.getCertificate(), credentials.getCertificateChain(),
                credentials.getPrivateKey(), keyStore);

            logger.info(TAG, "Device specific entry successful");
            certificateRemover.get().saveCaAuthority(credentials.getCaAuthority());
            // The default entry is removed by a worker at least 15 minutes later, not here.
            scheduleCertificateDeletion();
          } catch (KeyStoreException e) {
            logger.info(TAG, "Error while setting up Server : " + e);
            failureHandler.handleUnrecoverableError(TAG, errorCode);
          }
        }

        @Override
        public void onError() {
          logger.info(TAG, "Error while setting up");
          failureHandler.handleUnrecoverableError(TAG, errorCode);
        }
      }, config, credentials);

    } else {
      logger.info(TAG, "credentials are null");
      eventSink.record(new FetchResponseEvent(fetchDuration, CredentialsFetcher.FetchResult.NULL.name()));
      failureHandler.handleUnrecoverableError(TAG, errorCode);
    }
  }

  private void reportKeystoreSource(CertificateSource source) {
    long appStartTime = AppStartPreferences.getAppStartMillis(prefs);
    // Only the first report after an app start counts, because clearing the value makes later
    // calls record nothing; e.g. start at 10000 and servers secured at 12500 record 2500 ms.
    if (appStartTime > 0) {
      AppStartPreferences.clearAppStartMillis(prefs);
      long currentTime = System.currentTimeMillis();
      eventSink.record(new CertificateDurationEvent(currentTime - appStartTime, source.name()));
      eventSink.record(new CertificateCountEvent(source.name()));
    }
  }

  private static X509Certificate[] prependCertificate(X509Certificate certificate,
      X509Certificate[] rest) {
    // One slot longer than rest with the leaf first, as setKeyEntry expects the end-entity
    // certificate at index 0; e.g. a leaf and a two-certificate rest give a three-entry chain, and
    // an empty rest gives the leaf alone.
    X509Certificate[] newCertificates = new X509Certificate[rest.length + 1];
    newCertificates[0] = certificate;
    System.arraycopy(rest, 0, newCertificates, 1, newCertificates.length - 1);
    return newCertificates;
  }

  private void registerCertificates(CertificateSource source) throws IOException {
    long startTime = System.currentTimeMillis();

    // Both servers share one keystore and factory; if the HTTP start throws IOException, the
    // socket server is not started and no timing is recorded.
    httpServer.startSecure(keyStore, keyManagerFactory);
    socketServer.start(keyStore, keyManagerFactory);

    long endTime = System.currentTimeMillis();
    eventSink.record(new DurationTimingEvent(endTime - startTime));

    reportKeystoreSource(source);
  }

  private static void storeKeyEntry(String alias, X509Certificate certificate,
      X509Certificate[] rest, PrivateKey key, KeyStore keystore) throws KeyStoreException {
    X509Certificate[] chain = prependCertificate(certificate, rest);
    // Uses a null password, like initKeyStore; an existing entry under the same alias is replaced.
    keystore.setKeyEntry(alias, key, null, chain);
  }

  /**
   * Check if the certificate is available in the device specific entry otherwise
   * load the default certificate.
   */
  private void loadDeviceCredentials() throws IOException, KeyStoreException,
      NoSuchAlgorithmException, CertificateException, InvalidKeySpecException {
    try {
      if (keyStore.containsAlias("turnstile")) {
        logger.info(TAG, "Device Specific Entry Available");

        X509Certificate certificate = (X509Certificate) keyStore.getCertificate("turnstile");
        // Throws for an expired or not-yet-valid certificate, which the catch below turns into the
        // default certificate path.
        certificate.checkValidity();
        // The default entry is only dropped after the device entry is known to be valid.
        keyStoreCleaner.removeEntry(keyStore, "default_turnstile");
        registerCertificates(CertificateSource.KEYSTORE);
      } else {
        loadDefaultCredentials();
      }
    } catch (CertificateNotYetValidException | CertificateExpiredException e) {
      loadDefaultCredentials();
    }
  }

  private void loadDefaultCredentials() throws IOException, KeyStoreException,
      NoSuchAlgorithmException, CertificateException, InvalidKeySpecException {
    SyncConfig config = configFetcher.fetchConfig();

    // Without a config there is no default certificate, so neither server is started.
    if (config == null) {
      failureHandler.handleUnrecoverableError(TAG, errorCode);
    } else {
      // The config carries the default key as Base64-encoded PKCS#8 for an EC key.
      PrivateKey key = KeyFactory.getInstance("EC")
          .generatePrivate(new PKCS8EncodedKeySpec(
              Base64.decode(config.getDefaultPrivateKey(), Base64.DEFAULT)));

      storeKeyEntry("default_turnstile",
          HostCertificate.parseCertificate(config.getDefaultCertificate()),
          HostCertificate.parseCertificateChain(config.getDefaultCertificateChain()),
          key,
          keyStore);

      logger.info(TAG, "Default entry successful");

      // The servers go live on the default certificate first; the device certificate request then
      // runs on this same thread and can block on the latch and the fetch retries.
      registerCertificates(CertificateSource.DEFAULT);
      setupAwsSignedTls(config);
    }
  }

  /**
   * Checks if another certificate request had already been generated.
   */
  private void checkDuplicateGeneration() {
    // Only the presence of this preference key counts, not its value.
    Boolean duplicateCertificatePresent = prefs.contains("ca_authority_rn_key");

    if (duplicateCertificatePresent) {
      logger.warn(TAG, "More than one certificate is being generated");
      // Nothing in this class resets it, so it stays 1 once set.
      duplicateFlag = 1;
      eventSink.record(new MultipleCertificateIssueEvent(duplicateFlag));
    }
  }

  private void scheduleCertificateDeletion() {
    WorkRequest deleteRequest = new OneTimeWorkRequest.Builder(CertificateDeleteWorker.class)
        .setInitialDelay(15L, TimeUnit.MINUTES)
        .build();

    workManager.enqueue(deleteRequest);
  }

  private void initKeyStore() throws IOException, KeyStoreException,
      NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
    // Setup to grab both key & certificate data.
    keyStore = createKeyStore();
    // AndroidKeyStore is opened with load(null), without a stream or password.
    keyStore.load(null);
    keyManagerFactory = createKeyManagerFactory();
    keyManagerFactory.init(keyStore, null);
  }

  private void runCredentialSetup() {
    logger.info(TAG, "Thread ID: " + Thread.currentThread().getId());
    // Runs on the setup thread before the keystore is opened.
    upgradeSyncHandler.handleUpgrade();

    try {
      initKeyStore();
      loadDeviceCredentials();
    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException
        | UnrecoverableKeyException | InvalidKeySpecException e) {
      // Every checked failure in keystore setup or credential loading ends in the same
      // unrecoverable error report.
      failureHandler.handleUnrecoverableError(TAG, errorCode);
    }
  }

  private void prefetchUserToken() {
    logger.info(TAG, "Thread ID: " + Thread.currentThread().getId());
    long startTime = System.currentTimeMillis();
    tokenFetcher.refreshAccessToken();
    long endTime = System.currentTimeMillis();
    prefetchDuration = endTime - startTime;

    // Reached whether or not the refresh stored a token; if refreshAccessToken throws, the
    // countdown is skipped and the waiter times out after five seconds.
    startLatch.countDown();
  }

  /**
   * Create exponential backoff, optionally with jitter.
   * @param retry denotes number of retries.
   * @param isNetwork whether up to a second of random jitter is added.
   * @return Backoff time in millis
   */
  long computeBackoffMillis(int retry, boolean isNetwork) {
    // Backoff is 2^retry seconds; e.g. retry 0 gives 1000 ms, retry 3 gives 8000 ms, and with
    // jitter nextInt(1000) adds 0 to 999 ms.
    if (isNetwork) {
      double randomFactor = random.nextInt(1000);
      logger.info(TAG, "Calculating backoff with jitter: " + randomFactor);
      return (long) (Math.pow(2.0, retry) * 1000.0 + randomFactor);
    } else {
      logger.info(TAG, "Calculating backoff without jitter");
      return (long) (Math.pow(2.0, retry) * 1000.0);
    }
  }

  public void start() {
    startLatch = newStartLatch();

    // The latch is created first so the prefetch task can count it down; with more than one
    // executor thread, both tasks run at the same time.
    executor.execute(() -> prefetchUserToken());
    executor.execute(() -> runCredentialSetup());
  }

  void checkServerHealth() {
    // Health is judged only after both servers have been started; before that, for example while
    // setup is still running, a start request just logs.
    if (httpServer.wasStarted() && socketServer.wasStarted()) {
      if (!areServersRunning()) {
        logger.info(TAG, "Servers aren't alive");
        // Reported as a metric only; the servers are not restarted here.
        errorCode = 1;
        eventSink.record(new ServerDeadEvent(errorCode, retryCount));
      } else {
        logger.info(TAG, "Servers are active");
      }
    } else {
      logger.info(TAG, "Servers weren't started");
    }
  }

  public boolean areServersRunning() {
    return httpServer.isAlive() && socketServer.isAlive();
  }

  public void stopServers() {
    httpServer.stopServer();
    socketServer.stop();
  }

  /**
   * Blocking method to wait on start latch.
   *
   * @return whether the token prefetch finished before the timeout.
   */
  Boolean awaitPrefetch() {
    Boolean success = false;
    try {
      // Returns false if 5000 ms pass without a countdown.
      success = startLatch.await(5000L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      logger.info(TAG, "CountDown interrupted " + e);
      eventSink.record(new UserTokenStatusEvent(0L, "InterruptedException"));
      // Restores the interrupt flag that await cleared, so code higher up the stack can still see
      // it.
      Thread.currentThread().interrupt();
    }

    return success;
  }

  /**
   * Verify that the user token is available. If it is missing after the prefetch,
   * fetch it once more.
   *
   * @return false when it is still missing, after the error has been reported.
   */
  boolean verifyUserToken() {
    logger.info(TAG, "Check for user token");
    Boolean latchDecremented = awaitPrefetch();

    String mapUserToken = prefs.getString("MAP_USER_TOKEN", null);
    // A retry fetch happens only when the latch was released; after a timeout the else branch runs
    // and the method returns true without reading the token again.
    if (mapUserToken == null && latchDecremented) {
      long startTime = System.currentTimeMillis();
      tokenFetcher.refreshAccessToken();
      long endTime = System.currentTimeMillis();
      long fetchDuration = endTime - startTime;

      mapUserToken = prefs.getString("MAP_USER_TOKEN", null);
      if (mapUserToken == null) {
        logger.info(TAG, "User Token is null");
        eventSink.record(new UserTokenStatusEvent(fetchDuration, null));
        failureHandler.handleUnrecoverableError(TAG, errorCode);
        return false;
      } else {
        eventSink.record(new UserTokenStatusEvent(fetchDuration, "available_from_retry_fetch"));
      }
    } else {
      // prefetchDuration is the refresh time measured on the prefetch thread.
      eventSink.record(new UserTokenStatusEvent(prefetchDuration, "available_from_initial_fetch"));
    }
    return true;
  }

  /**
   * Gets credentials from the CredentialsFetcher, trying up to five times with exponential
   * backoff between the calls.
   *
   * @return the credentials, or null if none were fetched
   */
  SessionCredentials fetchCredentials() {
    SessionCredentials credentials = null;
    int retries = 0;
    long fetchStartMillis = System.currentTimeMillis();
    // At most five attempts. Waits before attempts two to five are 1, 2, 4 and 8 seconds, plus up
    // to 999 ms of jitter each, so about 15 to 19 seconds in all.
    while (retries < 5 && credentials == null) {
      try {
        if (retries > 0) {
          long timeBetweenCalls = computeBackoffMillis(retries - 1, true);
          logger.info(TAG, "Time between calls: " + timeBetweenCalls);
          // An interrupt during the sleep lands in the catch below and counts as a failed attempt.
          Thread.sleep(timeBetweenCalls);
        }

        String mapUserToken = prefs.getString("MAP_USER_TOKEN", null);
        if (mapUserToken != null) {
          credentials = credentialSource.fetchCredentials(mapUserToken);
        } else {
          // A missing token still uses up an attempt and is reported again on each try.
          failureHandler.handleUnrecoverableError(TAG, errorCode);
        }
        retries++;
      } catch (Exception e) {
        logger.info(TAG, "Exception when calling Lambda: " + e);
        // The duration runs from the first attempt, so it includes earlier backoff sleeps.
        eventSink.record(new FetchResponseEvent(System.currentTimeMillis() - fetchStartMillis,
            CredentialsFetcher.FetchResult.EXCEPTION.name()));
        retries++;
      }
    }
    return credentials;
  }

  /**
   * Package-private and non-final, so a subclass can return a different keystore.
   */
  KeyStore createKeyStore() throws KeyStoreException {
    return KeyStore.getInstance("AndroidKeyStore");
  }

  KeyManagerFactory createKeyManagerFactory() throws NoSuchAlgorithmException {
    return KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
  }

  /**
   * Creates the latch that is released once the user token prefetch is done. We want to
   * fetch the user token before we attempt to get credentials.
   */
  CountDownLatch newStartLatch() {
    return new CountDownLatch(1);
  }
}
