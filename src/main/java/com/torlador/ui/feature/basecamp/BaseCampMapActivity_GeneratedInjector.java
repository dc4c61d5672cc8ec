/*
 * Single-method contract for injecting dependencies into a BaseCampMapActivity instance.
 */
package com.torlador.ui.feature.basecamp;

public interface BaseCampMapActivity_GeneratedInjector {
  void injectBaseCampMapActivity(BaseCampMapActivity baseCampMapActivity);
}
