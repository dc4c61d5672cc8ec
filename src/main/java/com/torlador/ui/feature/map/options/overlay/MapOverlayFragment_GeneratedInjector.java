/*
 * Declares one method through which a Dagger component injects a MapOverlayFragment.
 */
package com.torlador.ui.feature.map.options.overlay;

public interface MapOverlayFragment_GeneratedInjector {
  void injectMapOverlayFragment(MapOverlayFragment mapOverlayFragment);
}
