/*
 * Declares the single method that injects dependencies into a given AllAccessActivity.
 */
package com.torlador.ui.feature.subscription;

public interface AllAccessActivity_GeneratedInjector {
  void injectAllAccessActivity(AllAccessActivity allAccessActivity);
}
