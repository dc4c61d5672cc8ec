/*
 * Declares the one method a component uses to inject MountainHistoryActivity.
 */
package com.torlador.ui.feature.mountain;

public interface MountainHistoryActivity_GeneratedInjector {
  void injectMountainHistoryActivity(MountainHistoryActivity mountainHistoryActivity);
}
