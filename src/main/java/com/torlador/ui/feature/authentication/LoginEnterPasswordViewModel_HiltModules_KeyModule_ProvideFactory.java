/*
 * Wraps KeyModule.provide as a Dagger Factory<String> returning the LoginEnterPasswordViewModel
 * key. create hands out one shared instance from the holder class.
 */
package com.torlador.ui.feature.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginEnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginEnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module method returns null; the fixed literal it returns
    // means this check passes.
    return Preconditions.checkNotNullFromProvides(LoginEnterPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first call to create, so the single instance is created lazily.
   */
  private static final class InstanceHolder {
    private static final LoginEnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginEnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
