/*
 * Single-method contract for injecting dependencies into a BaseCampFragment instance.
 */
package com.torlador.ui.feature.basecamp;

public interface BaseCampFragment_GeneratedInjector {
  void injectBaseCampFragment(BaseCampFragment baseCampFragment);
}
