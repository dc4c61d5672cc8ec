/*
 * Exposes KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * ChangePlanViewModel key after Preconditions.checkNotNullFromProvides has checked it. create()
 * returns the single instance built lazily by the holder class.
 */
package com.torlador.ui.feature.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePlanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
