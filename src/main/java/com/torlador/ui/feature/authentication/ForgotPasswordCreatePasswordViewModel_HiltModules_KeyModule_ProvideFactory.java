/*
 * Presents KeyModule.provide as a Dagger Factory<String> yielding the
 * ForgotPasswordCreatePasswordViewModel key. A lazily created singleton from the holder class is
 * returned by create.
 */
package com.torlador.ui.feature.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordCreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPasswordCreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null module result into an immediate exception.
    return Preconditions.checkNotNullFromProvides(ForgotPasswordCreatePasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Not touched until create runs, so the instance is made on first use.
   */
  private static final class InstanceHolder {
    private static final ForgotPasswordCreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordCreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
