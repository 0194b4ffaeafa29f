/*
 * Dagger factory that hands out VolumeController instances from AppModule.createVolumeController,
 * declared against the raw Factory type.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.volume.VolumeController;

/**
 * Uses AppModule, not ApplicationModule. It returns the VolumeController from AppModule.createVolumeController
 * and throws NullPointerException on null.
 */
public final class VolumeControllerProvider implements dagger.internal.Factory
{
  private final AppModule appModule;

  public VolumeControllerProvider(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<VolumeController> create(AppModule appModule) {
    return new VolumeControllerProvider(appModule);
  }

  public VolumeController provideVolumeController() {
    return dagger.internal.Preconditions.checkNotNull(appModule.createVolumeController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Because Factory is raw here, this override returns Object; create() gives callers the typed
   * Factory<VolumeController> view of the same object so they need no cast.
   */
  @Override
  public Object get() {
    return provideVolumeController();
  }
}
