/*
 * Hilt's component implements this to inject the dependencies of a ConversionActivity.
 */
package com.torlador.ui.feature.getstarted;

public interface ConversionActivity_GeneratedInjector {
  void injectConversionActivity(ConversionActivity activity);
}
