/*
 * Hilt's component implements this to inject the dependencies of an ActiveEntityMapActivity.
 */
package com.torlador.ui.feature.location;

public interface ActiveEntityMapActivity_GeneratedInjector {
  void injectActiveEntityMapActivity(ActiveEntityMapActivity activity);
}
