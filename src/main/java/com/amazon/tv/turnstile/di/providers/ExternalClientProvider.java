package com.amazon.tv.turnstile.di.providers;

/**
 * Factory for com.amazonaws.auth.AWS4Signer from AppModule2.provideExternalClient. A null from the module throws
 * NullPointerException.
 */
public final class ExternalClientProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public ExternalClientProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<com.amazonaws.auth.AWS4Signer> create(AppModule2 appModule) {
    return new ExternalClientProvider(appModule);
  }

  public com.amazonaws.auth.AWS4Signer provideExternalClient() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideExternalClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideExternalClient();
  }
}
