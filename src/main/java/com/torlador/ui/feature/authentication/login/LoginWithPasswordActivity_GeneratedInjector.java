/*
 * Declares the one method a component uses to inject LoginWithPasswordActivity.
 */
package com.torlador.ui.feature.authentication.login;

public interface LoginWithPasswordActivity_GeneratedInjector {
  void injectLoginWithPasswordActivity(LoginWithPasswordActivity loginWithPasswordActivity);
}
