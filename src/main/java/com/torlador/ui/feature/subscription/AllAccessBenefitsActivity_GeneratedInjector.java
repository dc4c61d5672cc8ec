/*
 * Declares the single method that injects dependencies into a given AllAccessBenefitsActivity.
 */
package com.torlador.ui.feature.subscription;

public interface AllAccessBenefitsActivity_GeneratedInjector {
  void injectAllAccessBenefitsActivity(AllAccessBenefitsActivity allAccessBenefitsActivity);
}
