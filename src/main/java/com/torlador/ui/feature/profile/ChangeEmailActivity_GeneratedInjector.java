/*
 * Lets a Dagger component inject fields into a given ChangeEmailActivity.
 */
package com.torlador.ui.feature.profile;

public interface ChangeEmailActivity_GeneratedInjector {
  void injectChangeEmailActivity(ChangeEmailActivity changeEmailActivity);
}
