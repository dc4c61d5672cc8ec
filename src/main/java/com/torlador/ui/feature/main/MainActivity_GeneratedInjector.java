/*
 * Declares a single method that takes a MainActivity to be injected.
 */
package com.torlador.ui.feature.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
