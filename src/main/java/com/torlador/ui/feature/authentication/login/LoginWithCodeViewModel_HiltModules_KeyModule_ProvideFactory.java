/*
 * Supplies the LoginWithCodeViewModel key string as a Factory. get and provide both delegate to
 * KeyModule.provide and reject a null result via checkNotNullFromProvides. create returns one
 * shared instance from a lazily loaded nested holder class.
 */
package com.torlador.ui.feature.authentication.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginWithCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginWithCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginWithCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginWithCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginWithCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
