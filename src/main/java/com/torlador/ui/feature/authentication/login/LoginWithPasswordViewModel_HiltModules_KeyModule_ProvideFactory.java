/*
 * Wraps KeyModule.provide() as a stateless Factory<String>. create() returns one shared instance,
 * and every get() delegates to provide().
 */
package com.torlador.ui.feature.authentication.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginWithPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginWithPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoginWithPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on first use, so the shared instance is built lazily by class initialization.
   */
  private static final class InstanceHolder {
    private static final LoginWithPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginWithPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
