/*
 * Turns KeyModule.provide() into a Dagger Factory<String>. create() always returns one shared
 * instance, and provide() checks the module's result with checkNotNullFromProvides, so a null key
 * throws at once.
 */
package com.torlador.ui.feature.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveEntityMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActiveEntityMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActiveEntityMapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: the JVM creates INSTANCE once, on the first create() call,
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ActiveEntityMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveEntityMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
