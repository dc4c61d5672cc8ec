/*
 * Exposes KeyModule.provide as a Dagger Factory<String> for the LoginEnterEmailViewModel key.
 * create returns a single shared instance, and get forwards to provide.
 */
package com.torlador.ui.feature.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, this check would throw instead of letting null
    // reach the key set.
    return Preconditions.checkNotNullFromProvides(LoginEnterEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized only when create is first called, which makes the instance lazy.
   */
  private static final class InstanceHolder {
    private static final LoginEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
