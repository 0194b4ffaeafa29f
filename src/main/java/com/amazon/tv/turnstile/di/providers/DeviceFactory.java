package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.remote.RequestAuthorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get yields a new RequestAuthorizer, since AppModule3.provideDevice constructs one per call.
 */
public final class DeviceFactory implements Factory<RequestAuthorizer> {
  private final AppModule3 module;

  public DeviceFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public RequestAuthorizer get() {
    return provideDevice();
  }

  public static Factory<RequestAuthorizer> create(AppModule3 module) {
    return new DeviceFactory(module);
  }

  public RequestAuthorizer provideDevice() {
    return Preconditions.checkNotNull(module.provideDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
