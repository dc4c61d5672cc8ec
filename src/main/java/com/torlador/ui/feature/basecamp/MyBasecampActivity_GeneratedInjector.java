/*
 * Single-method contract for injecting dependencies into a MyBasecampActivity instance.
 */
package com.torlador.ui.feature.basecamp;

public interface MyBasecampActivity_GeneratedInjector {
  void injectMyBasecampActivity(MyBasecampActivity myBasecampActivity);
}
