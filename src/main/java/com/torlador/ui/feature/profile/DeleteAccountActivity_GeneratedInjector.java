/*
 * Lets a Dagger component inject fields into a given DeleteAccountActivity.
 */
package com.torlador.ui.feature.profile;

public interface DeleteAccountActivity_GeneratedInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
