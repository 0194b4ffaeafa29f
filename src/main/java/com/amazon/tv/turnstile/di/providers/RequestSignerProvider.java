package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.security.a.RequestSigner;

/**
 * Factory for RequestSigner from ApplicationModule.provideRequestSigner. Each get() asks the module
 * again, and a null result throws NullPointerException.
 */
public final class RequestSignerProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public RequestSignerProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<RequestSigner> create(ApplicationModule appModule) {
    return new RequestSignerProvider(appModule);
  }

  public RequestSigner provideRequestSigner() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideRequestSigner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideRequestSigner();
  }
}
