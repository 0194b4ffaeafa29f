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
 * Assembles the AuthTokenProvider from six dependencies. Go by the held types: deviceStoreProvider
 * supplies a RequestLogger, and configProvider supplies a MetricRecorder.
 */
public final class SecurityManagerFactory implements Factory<AuthTokenProvider> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestLogger> deviceStoreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MetricRecorder> configProvider;

  private final Provider<MAPAccountManager> accountManagerProvider;

  private final Provider<TokenManagement> tokenManagementProvider;

  /**
   * Every provider has a distinct type, so reordering arguments fails to compile. The order must
   * still match create and the module method.
   */
  public SecurityManagerFactory(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MetricRecorder> configProvider,
      Provider<MAPAccountManager> accountManagerProvider,
      Provider<TokenManagement> tokenManagementProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.tokenManagementProvider = tokenManagementProvider;
  }

  @Override
  public AuthTokenProvider get() {
    return provideSecurityManager();
  }

  public static Factory<AuthTokenProvider> create(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<RequestLogger> deviceStoreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MetricRecorder> configProvider,
      Provider<MAPAccountManager> accountManagerProvider,
      Provider<TokenManagement> tokenManagementProvider) {
    return new SecurityManagerFactory(
        module,
        contextProvider,
        deviceStoreProvider,
        preferencesProvider,
        configProvider,
        accountManagerProvider,
        tokenManagementProvider);
  }

  public AuthTokenProvider provideSecurityManager() {
    // All six providers are resolved left to right before the module call. If any of them throws,
    // nothing is built, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSecurityManager(contextProvider.get(), deviceStoreProvider.get(), preferencesProvider.get(), configProvider.get(), accountManagerProvider.get(), tokenManagementProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
