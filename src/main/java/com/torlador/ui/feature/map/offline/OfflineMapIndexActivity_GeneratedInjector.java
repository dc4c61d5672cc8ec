/*
 * Declares a single method that takes an OfflineMapIndexActivity to be injected.
 */
package com.torlador.ui.feature.map.offline;

public interface OfflineMapIndexActivity_GeneratedInjector {
  void injectOfflineMapIndexActivity(OfflineMapIndexActivity offlineMapIndexActivity);
}
