/*
 * Declares the single method that injects dependencies into a given SettingsFragment.
 */
package com.torlador.ui.feature.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
