/*
 * Declares the method Hilt's component calls to inject CreateAccountEnterEmailActivity.
 */
package com.torlador.ui.feature.authentication;

public interface CreateAccountEnterEmailActivity_GeneratedInjector  {
  void injectCreateAccountEnterEmailActivity(
      CreateAccountEnterEmailActivity createAccountEnterEmailActivity);
}
