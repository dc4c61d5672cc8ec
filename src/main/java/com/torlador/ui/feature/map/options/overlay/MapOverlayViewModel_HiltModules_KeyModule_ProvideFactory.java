/*
 * Wraps KeyModule.provide() as a Dagger Factory of the overlay view model's key string. create()
 * returns one shared instance from a lazily initialised holder. provide() rejects a null result
 * through checkNotNullFromProvides.
 */
package com.torlador.ui.feature.map.options.overlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapOverlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapOverlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapOverlayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, on the first create() call only.
   */
  private static final class InstanceHolder {
    private static final MapOverlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapOverlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
