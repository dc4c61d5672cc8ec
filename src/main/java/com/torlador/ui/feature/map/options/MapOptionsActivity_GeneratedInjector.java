/*
 * Declares one method through which a Dagger component injects a MapOptionsActivity.
 */
package com.torlador.ui.feature.map.options;

public interface MapOptionsActivity_GeneratedInjector {
  void injectMapOptionsActivity(MapOptionsActivity uiActivity);
}
