/*
 * Wraps AndroidModule's thread pool builder as a Dagger Factory.
 */
package com.amazon.tv.turnstile.di.providers;

import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  private AndroidModule module;

  public ExecutorServiceFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService();
  }

  /**
   * Builds and returns a pool directly and skips the null check. Like get, each call creates a
   * separate pool with its own threads.
   */
  public static ExecutorService create(AndroidModule module) {
    return module.provideExecutorService();
  }

  public ExecutorService provideExecutorService() {
    return Preconditions.checkNotNull(module.provideExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
