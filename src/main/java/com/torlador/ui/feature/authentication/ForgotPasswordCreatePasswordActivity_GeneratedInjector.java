/*
 * Declares the method Hilt's component calls to inject ForgotPasswordCreatePasswordActivity.
 */
package com.torlador.ui.feature.authentication;

public interface ForgotPasswordCreatePasswordActivity_GeneratedInjector  {
  void injectForgotPasswordCreatePasswordActivity(
      ForgotPasswordCreatePasswordActivity forgotPasswordCreatePasswordActivity);
}
