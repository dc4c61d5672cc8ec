/*
 * Wraps KeyModule.provide() as a Dagger Factory of the unit-preference view model's key string.
 * create() returns one shared, stateless instance from a lazily loaded holder. provide() fails
 * through checkNotNullFromProvides if the module returns null.
 */
package com.torlador.ui.feature.preferences.unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnitPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnitPreferenceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final UnitPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
