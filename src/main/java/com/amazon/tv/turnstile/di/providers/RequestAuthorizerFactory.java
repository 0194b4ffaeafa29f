/*
 * Supplies RequestAuthorizer objects to Dagger; get forwards to provideRequestAuthorizer, which
 * asks AndroidModule.provideRequestAuthorizer.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.remote.RequestAuthorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get yields a new RequestAuthorizer, since AndroidModule.provideRequestAuthorizer constructs one per call.
 */
public final class RequestAuthorizerFactory implements Factory<RequestAuthorizer> {
  private final AndroidModule module;

  public RequestAuthorizerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public RequestAuthorizer get() {
    return provideRequestAuthorizer();
  }

  /**
   * Static shortcut that wraps the given module in a new factory.
   */
  public static Factory<RequestAuthorizer> create(AndroidModule module) {
    return new RequestAuthorizerFactory(module);
  }

  public RequestAuthorizer provideRequestAuthorizer() {
    // A null from the module is turned into a NullPointerException with this message, so get never
    // yields null.
    return Preconditions.checkNotNull(module.provideRequestAuthorizer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
