/*
 * Declares a single method that takes an OfflineMapActivity to be injected.
 */
package com.torlador.ui.feature.map.offline;

public interface OfflineMapActivity_GeneratedInjector {
  void injectOfflineMapActivity(OfflineMapActivity offlineMapActivity);
}
