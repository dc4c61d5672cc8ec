/*
 * Wraps KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * AllAccessViewModel key, with a null check applied by Preconditions.checkNotNullFromProvides.
 * create() returns one shared instance that the holder class builds lazily.
 */
package com.torlador.ui.feature.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllAccessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AllAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
