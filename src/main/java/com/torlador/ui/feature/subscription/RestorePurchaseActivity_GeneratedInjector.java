/*
 * Declares the single method that injects dependencies into a given RestorePurchaseActivity.
 */
package com.torlador.ui.feature.subscription;

public interface RestorePurchaseActivity_GeneratedInjector {
  void injectRestorePurchaseActivity(RestorePurchaseActivity restorePurchaseActivity);
}
