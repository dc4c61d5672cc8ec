/*
 * Declares a single method that takes a MountainSelectionActivity to be injected.
 */
package com.torlador.ui.feature.location;

public interface MountainSelectionActivity_GeneratedInjector {
  void injectMountainSelectionActivity(MountainSelectionActivity mountainSelectionActivity);
}
