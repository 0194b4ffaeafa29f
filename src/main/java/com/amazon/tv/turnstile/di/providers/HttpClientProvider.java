/*
 * Wraps ApplicationModule.provideHttpClient as a Dagger factory, building a new client on every
 * get call.
 */
package com.amazon.tv.turnstile.di.providers;

import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient from ApplicationModule.provideHttpClient, the 60-second, header-logging
 * client rather than the signing one.
 */
public final class HttpClientProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public HttpClientProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<OkHttpClient> create(ApplicationModule appModule) {
    return new HttpClientProvider(appModule);
  }

  public OkHttpClient provideHttpClient() {
    // checkNotNull throws NullPointerException with this message if the module returns null, and
    // get returns the client as Object because the class implements the raw Factory type.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideHttpClient();
  }
}
