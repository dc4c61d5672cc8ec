/*
 * Exposes KeyModule.provide as a stateless Dagger factory of strings, handed out as one shared
 * instance.
 */
package com.torlador.ui.feature.basecamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseCampFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseCampFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller receives the same object, because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, so the key handed on is never
    // null.
    return Preconditions.checkNotNullFromProvides(BaseCampFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Builds the instance lazily on the first create call, with JVM class initialization keeping it
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final BaseCampFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseCampFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
