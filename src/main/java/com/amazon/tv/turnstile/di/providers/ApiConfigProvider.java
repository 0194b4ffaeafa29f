package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.remote.ErrorHandler;

/**
 * Factory for ErrorHandler from AppModule2.provideApiConfig. Each get() builds a new instance and
 * rejects null with NullPointerException.
 */
public final class ApiConfigProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public ApiConfigProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<ErrorHandler> create(AppModule2 appModule) {
    return new ApiConfigProvider(appModule);
  }

  public ErrorHandler provideApiConfig() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideApiConfig();
  }
}
