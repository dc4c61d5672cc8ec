/*
 * Declares the one method a component uses to inject MountainSelectionActivity.
 */
package com.torlador.ui.feature.mountain;

public interface MountainSelectionActivity_GeneratedInjector {
  void injectMountainSelectionActivity(MountainSelectionActivity mountainSelectionActivity);
}
