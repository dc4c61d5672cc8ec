/*
 * Declares the hook through which dependencies are injected into a LoginWithCodeActivity.
 */
package com.torlador.ui.feature.authentication.login;

public interface LoginWithCodeActivity_GeneratedInjector {
  void injectLoginWithCodeActivity(LoginWithCodeActivity loginWithCodeActivity);
}
