/*
 * Declares the hook through which dependencies are injected into an AuthCodeActivity.
 */
package com.torlador.ui.feature.authentication.code;

public interface AuthCodeActivity_GeneratedInjector {
  void injectAuthCodeActivity(AuthCodeActivity authCodeActivity);
}
