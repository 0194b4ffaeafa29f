/*
 * Wraps ApplicationModule.provideCredentialsRetrofit for injection. create stores the module and
 * the client provider, and each get() reads an OkHttpClient from that provider and builds through
 * the module, with no caching here.
 */
package com.amazon.tv.turnstile.di.providers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Factory for Retrofit, built by ApplicationModule.provideCredentialsRetrofit around the OkHttpClient that
 * httpClientProvider returns.
 */
public final class CredentialsRetrofitProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  private final javax.inject.Provider<OkHttpClient> httpClientProvider;

  public CredentialsRetrofitProvider(ApplicationModule appModule,
      javax.inject.Provider<OkHttpClient> httpClientProvider) {
    this.appModule = appModule;
    this.httpClientProvider = httpClientProvider;
  }

  public static dagger.internal.Factory<Retrofit> create(ApplicationModule appModule,
      javax.inject.Provider<OkHttpClient> httpClientProvider) {
    return new CredentialsRetrofitProvider(appModule, httpClientProvider);
  }

  public Retrofit provideCredentialsRetrofit() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCredentialsRetrofit(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns Object because the class implements the raw Factory type. The typed result is
   * available from provideCredentialsRetrofit or through the Factory<Retrofit> that create
   * returns.
   */
  @Override
  public Object get() {
    return provideCredentialsRetrofit();
  }
}
