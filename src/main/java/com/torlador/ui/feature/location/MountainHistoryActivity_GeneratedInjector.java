/*
 * Declares a single method that takes a MountainHistoryActivity to be injected.
 */
package com.torlador.ui.feature.location;

public interface MountainHistoryActivity_GeneratedInjector {
  void injectMountainHistoryActivity(MountainHistoryActivity mountainHistoryActivity);
}
