/*
 * Declares one method through which a Dagger component injects a MapBaseLayerFragment.
 */
package com.torlador.ui.feature.map.options.baselayer;

public interface MapBaseLayerFragment_GeneratedInjector {
  void injectMapBaseLayerFragment(MapBaseLayerFragment mapBaseLayerFragment);
}
