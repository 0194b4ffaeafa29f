package com.amazon.tv.turnstile.di.providers;

/**
 * Factory for com.a.a.a_2 from ApplicationModule.provideSigner. A null from the module throws
 * NullPointerException.
 */
public final class ExternalClientProvider implements dagger.internal.Factory
{
  private final ApplicationModule appModule;

  public ExternalClientProvider(ApplicationModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<com.a.a.a_2> create(ApplicationModule appModule) {
    return new ExternalClientProvider(appModule);
  }

  public com.a.a.a_2 provideSigner() {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideSigner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideSigner();
  }
}
