package com.amazon.tv.turnstile.di.providers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Factory for Retrofit, built by AppModule2.provideTurnstileService around the OkHttpClient that
 * httpClientProvider returns.
 */
public final class TurnstileServiceProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  private final javax.inject.Provider<OkHttpClient> httpClientProvider;

  public TurnstileServiceProvider(AppModule2 appModule,
      javax.inject.Provider<OkHttpClient> httpClientProvider) {
    this.appModule = appModule;
    this.httpClientProvider = httpClientProvider;
  }

  public static dagger.internal.Factory<Retrofit> create(AppModule2 appModule,
      javax.inject.Provider<OkHttpClient> httpClientProvider) {
    return new TurnstileServiceProvider(appModule, httpClientProvider);
  }

  /**
   * Fetches the client and builds a new Retrofit on every call. Whether calls share connections
   * depends on what httpClientProvider returns. Null throws NullPointerException.
   */
  public Retrofit provideTurnstileService() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideTurnstileService(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideTurnstileService();
  }
}
