/*
 * Declares the method Hilt's component calls to inject LoginEnterPasswordActivity.
 */
package com.torlador.ui.feature.authentication;

public interface LoginEnterPasswordActivity_GeneratedInjector  {
  void injectLoginEnterPasswordActivity(LoginEnterPasswordActivity loginEnterPasswordActivity);
}
