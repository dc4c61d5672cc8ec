/*
 * Exposes KeyModule.provide() as a Dagger Factory of the view model's key string. create() hands
 * out one shared, stateless instance. provide() passes the module's result through
 * checkNotNullFromProvides, so a null key fails at once.
 */
package com.torlador.ui.feature.map.options.baselayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapBaseLayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapBaseLayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapBaseLayerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final MapBaseLayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapBaseLayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
