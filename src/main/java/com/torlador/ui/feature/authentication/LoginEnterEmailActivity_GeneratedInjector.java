package com.torlador.ui.feature.authentication;

/**
 * Declares the method Hilt's component calls to inject LoginEnterEmailActivity.
 */
public interface LoginEnterEmailActivity_GeneratedInjector  {
  void injectLoginEnterEmailActivity(LoginEnterEmailActivity loginEnterEmailActivity);
}
