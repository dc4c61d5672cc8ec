/*
 * Supplies the CreateAccountEmailViewModel key string as a Factory. get and provide both delegate
 * to KeyModule.provide and pass the result through checkNotNullFromProvides, which rejects null.
 * create returns one shared instance kept in a nested holder class that is loaded on first use.
 */
package com.torlador.ui.feature.authentication.createaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateAccountEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
