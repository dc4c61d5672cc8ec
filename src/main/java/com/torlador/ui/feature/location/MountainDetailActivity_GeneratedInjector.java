/*
 * Hilt's component implements this to inject the dependencies of a MountainDetailActivity.
 */
package com.torlador.ui.feature.location;

public interface MountainDetailActivity_GeneratedInjector {
  void injectMountainDetailActivity(MountainDetailActivity activity);
}
