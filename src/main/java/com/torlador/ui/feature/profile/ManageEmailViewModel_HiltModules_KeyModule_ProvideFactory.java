/*
 * Supplies the ManageEmailViewModel key string to Dagger through one shared factory object. Both
 * get and the static provide return KeyModule's constant, checked for null first.
 */
package com.torlador.ui.feature.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManageEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on the first create call, when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final ManageEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
