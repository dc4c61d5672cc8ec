/*
 * Adapts KeyModule.provide to a Dagger Factory<String> for the CreateAccountEnterEmailViewModel
 * key. create returns one shared instance, and get delegates to the static provide.
 */
package com.torlador.ui.feature.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateAccountEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so the key set never holds a null entry.
    return Preconditions.checkNotNullFromProvides(CreateAccountEnterEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access, which makes the shared instance lazy.
   */
  private static final class InstanceHolder {
    private static final CreateAccountEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
