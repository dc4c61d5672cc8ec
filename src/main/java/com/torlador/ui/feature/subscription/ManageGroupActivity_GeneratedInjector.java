/*
 * Declares the single method that injects dependencies into a given ManageGroupActivity.
 */
package com.torlador.ui.feature.subscription;

public interface ManageGroupActivity_GeneratedInjector {
  void injectManageGroupActivity(ManageGroupActivity manageGroupActivity);
}
