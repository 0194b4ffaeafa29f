/*
 * Builds an AuthTokenProvider by taking one value from each held Provider and passing them to
 * ApplicationModule, and rejects a null result. Nothing is cached: every get resolves all six
 * providers again and calls the module afresh. Whether instances are shared therefore depends on
 * the Providers and the module.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.security.AuthTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the AuthTokenProvider from six dependencies. Go by the held types: requestLoggerProvider
 * supplies a RequestLogger, and metricRecorderProvider supplies a MetricRecorder.
 */
public final class AuthTokenProviderFactory implements Factory<AuthTokenProvider> {
  /**
   * The module constructs the provider; this class only gathers its arguments.
   */
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> requestLoggerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MetricRecorder> metricRecorderProvider;

  private final Provider<MAPAccountManager> accountManagerProvider;

  private final Provider<TokenManagement> tokenManagementProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public AuthTokenProviderFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MetricRecorder> metricRecorderProvider,
      Provider<MAPAccountManager> accountManagerProvider,
      Provider<TokenManagement> tokenManagementProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestLoggerProvider = requestLoggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.metricRecorderProvider = metricRecorderProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.tokenManagementProvider = tokenManagementProvider;
  }

  @Override
  public AuthTokenProvider get() {
    return provideAuthTokenProvider();
  }

  /**
   * Returns a new factory rather than a built instance, unlike the create methods of
   * AmazonPowerManagerFactory or ExecutorServiceFactory, so resolution stays deferred.
   */
  public static Factory<AuthTokenProvider> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> requestLoggerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MetricRecorder> metricRecorderProvider,
      Provider<MAPAccountManager> accountManagerProvider,
      Provider<TokenManagement> tokenManagementProvider) {
    return new AuthTokenProviderFactory(
        module,
        contextProvider,
        requestLoggerProvider,
        preferencesProvider,
        metricRecorderProvider,
        accountManagerProvider,
        tokenManagementProvider);
  }

  public AuthTokenProvider provideAuthTokenProvider() {
    // Arguments are evaluated left to right: context, logger, preferences, recorder, account
    // manager, then token management. An exception from any Provider stops the call before the
    // module runs, and a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideAuthTokenProvider(contextProvider.get(), requestLoggerProvider.get(), preferencesProvider.get(), metricRecorderProvider.get(), accountManagerProvider.get(), tokenManagementProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
