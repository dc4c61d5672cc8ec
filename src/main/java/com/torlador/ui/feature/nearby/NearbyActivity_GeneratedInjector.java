/*
 * Declares one method through which a Dagger component injects a NearbyActivity.
 */
package com.torlador.ui.feature.nearby;

public interface NearbyActivity_GeneratedInjector {
  void injectNearbyActivity(NearbyActivity uiActivity);
}
