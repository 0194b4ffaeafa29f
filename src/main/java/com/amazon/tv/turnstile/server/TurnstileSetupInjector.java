/*
 * Static setters that fill TurnstileSetupController's package-private fields from outside its
 * class, one per field. Fields read by start's tasks, checkServerHealth and stopServers must be
 * set before those run, because they are used without null checks. startLatch has no setter, since
 * start creates it. The two Lazy wrappers hold off creating the enrollment manager and the
 * certificate remover until their first get, which happens only in setupAwsSignedTls and its
 * success callback.
 */
package com.amazon.tv.turnstile.server;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.amazon.tv.turnstile.config.UpgradeSyncHandler;
import com.amazon.tv.turnstile.remote.ErrorHandler;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.security.AuthTokenProvider;
import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleaner;
import com.amazon.tv.turnstile.security.b.ConfigFetcher;
import com.amazon.tv.turnstile.security.a.CredentialsFetcher;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManager;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;
import com.amazon.tv.turnstile.event.MetricRecorder;

import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * Sets TurnstileSetupController's injected fields.
 */
public final class TurnstileSetupInjector {
  public static void setEnrollmentManager(TurnstileSetupController receiver,
      dagger.Lazy<CertificateEnrollmentManager> enrollmentManager) {
    receiver.enrollmentManager = enrollmentManager;
  }

  public static void setContext(TurnstileSetupController receiver, Context context) {
    receiver.context = context;
  }

  public static void setExecutor(TurnstileSetupController receiver,
      ExecutorService executor) {
    // Runs the prefetch and credential setup tasks that start queues.
    receiver.executor = executor;
  }

  public static void setRandom(TurnstileSetupController receiver, Random random) {
    // Source of the 0 to 999 ms jitter in computeBackoffMillis; a seeded Random makes the backoff
    // repeatable.
    receiver.random = random;
  }

  public static void setPrefs(TurnstileSetupController receiver, SharedPreferences prefs) {
    // Read for the user token, the app start time and the duplicate generation key.
    receiver.prefs = prefs;
  }

  public static void setConfigFetcher(TurnstileSetupController receiver,
      ConfigFetcher configFetcher) {
    // fetchConfig is called only when no valid device certificate is in the keystore.
    receiver.configFetcher = configFetcher;
  }

  public static void setEventSink(TurnstileSetupController receiver, MetricRecorder eventSink) {
    receiver.eventSink = eventSink;
  }

  public static void setKeyStoreCleaner(TurnstileSetupController receiver,
      CertificateKeyStoreCleaner keyStoreCleaner) {
    // Used only to drop the default entry once a valid device entry has been found.
    receiver.keyStoreCleaner = keyStoreCleaner;
  }

  public static void setCredentialSource(TurnstileSetupController receiver,
      CredentialsFetcher credentialSource) {
    // Called with the user token, up to five times, in fetchCredentials.
    receiver.credentialSource = credentialSource;
  }

  public static void setUpgradeSyncHandler(TurnstileSetupController receiver,
      UpgradeSyncHandler upgradeSyncHandler) {
    // handleUpgrade runs at the start of each credential setup, before the keystore is opened.
    receiver.upgradeSyncHandler = upgradeSyncHandler;
  }

  public static void setWorkManager(TurnstileSetupController receiver, WorkManager workManager) {
    // Queues the delayed deletion of the default certificate after a successful enrollment.
    receiver.workManager = workManager;
  }

  public static void setFailureHandler(TurnstileSetupController receiver,
      ErrorHandler failureHandler) {
    // Receives every unrecoverable setup error, together with errorCode.
    receiver.failureHandler = failureHandler;
  }

  public static void setLogger(TurnstileSetupController receiver, RequestLogger logger) {
    receiver.logger = logger;
  }

  /**
   * Started in registerCertificates and stopped in stopServers, together with the web socket
   * server.
   */
  public static void setHttpServer(TurnstileSetupController receiver,
      TurnstileHttpServer httpServer) {
    receiver.httpServer = httpServer;
  }

  public static void setSocketServer(TurnstileSetupController receiver,
      ClientSocketServer socketServer) {
    // Its isAlive and wasStarted results, together with the HTTP server's, decide
    // checkServerHealth.
    receiver.socketServer = socketServer;
  }

  public static void setTokenFetcher(TurnstileSetupController receiver,
      AuthTokenProvider tokenFetcher) {
    // Refreshed once on the prefetch thread, and once more in verifyUserToken when no token is
    // stored afterwards.
    receiver.tokenFetcher = tokenFetcher;
  }

  public static void setCertificateRemover(TurnstileSetupController receiver,
      dagger.Lazy<KeyStoreCertificateRemover> certificateRemover) {
    receiver.certificateRemover = certificateRemover;
  }
}
