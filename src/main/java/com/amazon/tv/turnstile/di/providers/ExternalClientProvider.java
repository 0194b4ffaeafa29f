package com.amazon.tv.turnstile.di.providers;

/**
 * Factory for com.a.a.a_2 from AppModule2.provideExternalClient. A null from the module throws
 * NullPointerException.
 */
public final class ExternalClientProvider implements dagger.internal.Factory
{
  private final AppModule2 appModule;

  public ExternalClientProvider(AppModule2 appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<com.a.a.a_2> create(AppModule2 appModule) {
    return new ExternalClientProvider(appModule);
  }

  public com.a.a.a_2 provideExternalClient() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideExternalClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideExternalClient();
  }
}
