/*
 * Exposes KeyModule.provide as a stateless Dagger factory of strings, shared as one instance.
 */
package com.torlador.ui.feature.basecamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBaseCampViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyBaseCampViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the same factory on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, so the key is never null.
    return Preconditions.checkNotNullFromProvides(MyBaseCampViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built lazily on the first create call, and made thread-safe by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final MyBaseCampViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBaseCampViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
