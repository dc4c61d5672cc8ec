/*
 * Exposes the string from MountainSelectionViewModel_HiltModules.KeyModule as a Dagger Factory.
 * create() always returns the single instance held in InstanceHolder, which the JVM builds on
 * first access. Both get() and provide() call KeyModule.provide(), and checkNotNullFromProvides
 * throws if it yields null.
 */
package com.torlador.ui.feature.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MountainSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MountainSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MountainSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MountainSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MountainSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
