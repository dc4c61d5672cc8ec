/*
 * Declares the hook through which dependencies are injected into a CreateAccountEmailActivity.
 */
package com.torlador.ui.feature.authentication.createaccount;

public interface CreateAccountEmailActivity_GeneratedInjector {
  void injectCreateAccountEmailActivity(CreateAccountEmailActivity createAccountEmailActivity);
}
