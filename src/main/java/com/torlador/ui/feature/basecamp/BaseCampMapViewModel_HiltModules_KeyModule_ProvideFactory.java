/*
 * Exposes KeyModule.provide as a stateless Dagger string factory, reused through one shared
 * instance.
 */
package com.torlador.ui.feature.basecamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseCampMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseCampMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared factory on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null, so the key is never null.
    return Preconditions.checkNotNullFromProvides(BaseCampMapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created on the first create call, and thread-safe through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final BaseCampMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseCampMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
