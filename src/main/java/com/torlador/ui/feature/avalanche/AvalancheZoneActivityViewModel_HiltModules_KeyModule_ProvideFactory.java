/*
 * Exposes KeyModule.provide as a stateless Dagger string factory, reused as one shared instance.
 */
package com.torlador.ui.feature.avalanche;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvalancheZoneActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvalancheZoneActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide yields null, so Dagger never passes a
    // null key on.
    return Preconditions.checkNotNullFromProvides(AvalancheZoneActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built on the first create call, and JVM class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final AvalancheZoneActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvalancheZoneActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
