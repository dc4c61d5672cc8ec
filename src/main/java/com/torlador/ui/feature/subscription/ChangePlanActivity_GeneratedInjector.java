/*
 * Declares the single method that injects dependencies into a given ChangePlanActivity.
 */
package com.torlador.ui.feature.subscription;

public interface ChangePlanActivity_GeneratedInjector {
  void injectChangePlanActivity(ChangePlanActivity changePlanActivity);
}
