/*
 * Lets a Dagger component inject fields into a given ManageEmailActivity.
 */
package com.torlador.ui.feature.profile;

public interface ManageEmailActivity_GeneratedInjector {
  void injectManageEmailActivity(ManageEmailActivity manageEmailActivity);
}
