/*
 * Supplies the AuthCodeViewModel key string as a Factory. get and provide both delegate to
 * KeyModule.provide and reject a null result through checkNotNullFromProvides. create returns one
 * shared instance held in a lazily loaded nested holder class.
 */
package com.torlador.ui.feature.authentication.code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
