/*
 * Provides OfflineMapViewModel_HiltModules.KeyModule's class-name string as a Dagger Factory.
 * create() returns one lazily built instance from InstanceHolder. get() calls the static
 * provide(), which forwards KeyModule.provide() through checkNotNullFromProvides and so fails on
 * null.
 */
package com.torlador.ui.feature.map.offline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfflineMapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
