/*
 * Exposes the WorkManager from AndroidModule through Dagger's Factory interface.
 */
package com.amazon.tv.turnstile.di.providers;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkManagerFactory implements Factory<WorkManager> {
  private final AndroidModule module;

  public WorkManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager();
  }

  public static Factory<WorkManager> create(AndroidModule module) {
    return new WorkManagerFactory(module);
  }

  /**
   * The module returns WorkManager's process-wide instance, so repeated calls do not create new
   * managers. A null result is rejected with NullPointerException.
   */
  public WorkManager provideWorkManager() {
    return Preconditions.checkNotNull(module.provideWorkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
