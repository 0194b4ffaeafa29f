/*
 * Adapts ApplicationModule.provideAcmPcaRetrofit to the Factory interface. Nothing is cached here,
 * and the module runs a fresh Retrofit.Builder on each call, so every get returns a new Retrofit.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Each get first resolves the dependency from httpClientProvider, then passes it to
 * module.provideAcmPcaRetrofit.
 */
public final class AcmPcaRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  /**
   * Read on each get rather than at construction, so the client is looked up per call.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public AcmPcaRetrofitFactory(
      ApplicationModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideAcmPcaRetrofit();
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<Retrofit> create(
      ApplicationModule module, Provider<OkHttpClient> httpClientProvider) {
    return new AcmPcaRetrofitFactory(module, httpClientProvider);
  }

  public Retrofit provideAcmPcaRetrofit() {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAcmPcaRetrofit(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
